/*
 * Hosts a WebView with JavaScript and DOM storage on and a native bridge object, and drives a
 * progress bar and the toolbar title from page callbacks. currentUrl is shared with the bridge:
 * the constructor argument and each page start update it. Back presses step through the page
 * history before leaving, and the WebView is destroyed with the activity.
 */
package com.lanmetor.ui.main

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.CommonWebBinding
import com.lanmetor.base.BaseViewBindingActivity

/**
 * 通用网页（协议、抽奖、举报等）。extras：url 为地址，title 为标题，没有 title 时显示网页自己的标题。
 * 网页经 WebInterface 调用原生能力。
 */
class CommonWebActivity : BaseViewBindingActivity<CommonWebBinding>(CommonWebBinding::inflate) {

    // The page now shown; WebInterface hands the user token only to trusted hosts.
    private val currentUrl = UrlHolder(null)

    /**
     * Both lint warnings are suppressed because the page gets JavaScript and a named interface
     * object.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty extra title fixes the toolbar text; onReceivedTitle checks this same value
        // before using the page's own title.
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) views.toolBar.setTitle(title)

        views.webview.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Page scripts reach the bridge under the global name "android"; it shares the currentUrl
        // holder that the client below updates.
        views.webview.addJavascriptInterface(WebInterface(this, currentUrl), "android")
        views.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each navigation, including in-page link loads, replaces the holder's URL, so the
                // bridge sees the page now loading.
                currentUrl.url = url
                views.pbWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                views.pbWeb.visibility = View.GONE
            }
        }
        views.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // WebChromeClient reports progress from 0 to 100, which the bar shows directly.
                views.pbWeb.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A page title is ignored whenever an extra title was given, and empty page titles
                // never overwrite the toolbar.
                if (title.isNullOrEmpty() && !pageTitle.isNullOrEmpty()) views.toolBar.setTitle(pageTitle)
            }
        }

        // With no url extra the clients are still set up but nothing loads, leaving an empty page.
        val url = intent.getStringExtra("url") ?: return
        // Set before loadUrl so the bridge already holds this address before onPageStarted fires.
        currentUrl.url = url
        views.webview.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first, then closes the screen.
        if (views.webview.canGoBack()) views.webview.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Frees the WebView's resources when the screen is destroyed.
        views.webview.destroy()
        super.onDestroy()
    }
}
