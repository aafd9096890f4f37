/*
 * Hosts the subdistrict search screen as Compose content from PreviewSingletons.previewScaffold,
 * with no parent composition.
 */
package com.lanmetor.ui.subdistrict

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.subdistrict.PreviewSingletons

@AndroidEntryPoint
class SubdistrictSearchActivity : Hilt_SubdistrictSearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(null, PreviewSingletons.previewScaffold)

        // Light bar appearance makes the system draw dark status and navigation icons, which suits
        // a light background.
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
