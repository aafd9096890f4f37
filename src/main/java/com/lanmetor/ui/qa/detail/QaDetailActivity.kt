/*
 * Hosts the Compose question-detail screen bound to its ViewModel and sets dark system-bar icons.
 * A loading dialog and toast messages follow the ViewModel's result LiveData.
 */
package com.lanmetor.ui.qa.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import app.comment.qaDetailScreen
import theme.AppTheme
import toast.ToastUtils
import app.util.createLoadingDialog
import app.util.observeDialog

@AndroidEntryPoint
class QaDetailActivity : Hilt_QaDetailActivity() {
    private val viewModel by viewModels<QaDetailViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                qaDetailScreen(viewModel)
            }
        }

        val sbc = WindowInsetsControllerCompat(window, window.decorView)
        // A light appearance draws dark status and navigation bar icons, which suits a light
        // background.
        sbc.isAppearanceLightStatusBars = true
        sbc.isAppearanceLightNavigationBars = true

        // Each message delivered to the callback is shown as a toast, and the callback's first
        // argument is ignored.
        viewModel.resultLiveData.observeDialog(this@QaDetailActivity, createLoadingDialog()) { _, msg ->
            ToastUtils.show(msg)
        }
    }
}
