/*
 * Base activity that inflates a ViewBinding with the function passed to its constructor and sets
 * it as the content view. It lays the window out edge-to-edge. Insets are handled on
 * android.R.id.content: the content gets bottom padding equal to the navigation bar, and the
 * insets passed down are adjusted. A lazily created LoadingDialog is reused across showLoading
 * calls.
 */
package com.lanmetor.base

import app.util.WindowInsetsDelegate
import app.util.WindowInsetsListener
import app.util.applyStyle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.noober.background.BackgroundLibrary
import com.lanmetor.widget.LoadingDialog
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> (private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * This is read each time insets are dispatched, not only once. When it is false, the insets
     * pass through unchanged and no padding is set.
     */
    protected var edgeToEdgeEnabled = true

    private val windowInsetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    protected lateinit var views: VB

    private var loadingDialog: LoadingDialog? = null

    private fun applyWindowInsets() {
        val contentView = window.findViewById<View>(android.R.id.content)
        // Navigation bar bottom becomes the content view's bottom padding. The navigation inset's
        // bottom is then reported to children as 0, since the padding already covers it. The
        // status inset's bottom is reduced by the navigation bottom, with a floor of 0. For
        // example, with a status bottom of 60 and a navigation bottom of 48, children see a status
        // bottom of 12 and a navigation bottom of 0.
        contentView.applyStyle(object : WindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View, windowInsets: WindowInsetsDelegate,
            ): WindowInsetsDelegate {
                val navigationTypes = WindowInsetsCompat.Type.navigationBars()
                val navigationInsets: Insets = windowInsets.getInsets(navigationTypes)
                val statusTypes = WindowInsetsCompat.Type.statusBars()
                val statusInsets: Insets = windowInsets.getInsets(statusTypes)
                if (!edgeToEdgeEnabled) {
                    return windowInsets
                }
                val paddingBottom = navigationInsets.bottom
                view.setPaddingRelative(
                    view.paddingStart, view.paddingTop, view.paddingEnd, paddingBottom
                )
                val spaceStatusInsets = (statusInsets.bottom - navigationInsets.bottom).coerceAtLeast(0)
                val navigationStyleInsets = Insets.of(
                    navigationInsets.left,
                    navigationInsets.top,
                    navigationInsets.right,
                    0
                )
                val statusStyleInsets = Insets.of(
                    statusInsets.left,
                    statusInsets.top,
                    statusInsets.right,
                    spaceStatusInsets
                )
                return WindowInsetsDelegate.Builder(windowInsets)
                    .setInsets(navigationTypes, navigationStyleInsets)
                    .setInsets(statusTypes, statusStyleInsets)
                    .build()

            }

        })

    }

    protected fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The decor no longer fits system windows, so content draws behind the status and navigation
     * bars. The light appearance flags ask for dark bar icons.
     */
    protected fun setupWindow() {
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
    }

    protected fun showLoading() {
        // The dialog is created on the first call and reused afterwards. dismissLoading does
        // nothing if showLoading was never called.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the binding is inflated, so the injection is
        // in place when the layout inflates.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setupWindow()
        applyWindowInsets()
        views = inflate(layoutInflater)
        setContentView(views.root)

    }
    override fun onDestroy() {
        // Status bars are shown again before the activity is destroyed.
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        super.onDestroy()
    }
}
