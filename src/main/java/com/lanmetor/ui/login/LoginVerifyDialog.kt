/*
 * Hosts a verification web page in a DialogFragment and passes its result to VerifyListener.
 * onCreateDialog calls createWebView, which moves the url onto EnvConfig.baseUrl's server and
 * keeps the WebView on that one address. The page reports back through a JavaScript prompt() whose
 * message is JSON; chromeClient parses it, calls the listener with ticket and randstr when ret is
 * 0, and dismisses the dialog once parsing succeeds. onResume makes the window a centred square,
 * and onDestroy frees the WebView.
 */
package com.lanmetor.ui.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R
import org.json.JSONException
import org.json.JSONObject
import app.util.EnvConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.util.ScreenUtils

class LoginVerifyDialog() : DialogFragment() {

    // The url is kept in the arguments, so a dialog restored after a rotation loads it again.
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    /**
     * This reads the arguments on every access, and requireArguments throws if the fragment has no
     * arguments.
     */
    private val url: String get() = requireArguments().getString("url").orEmpty()

    /**
     * Set in createWebView; onDestroy uses it, so it relies on onCreateDialog having run.
     */
    private lateinit var mWebView: WebView

    /**
     * Not kept in the arguments, so the caller must set it on each instance.
     */
    var listener: VerifyListener? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(): WebView {
        mWebView = WebView(requireContext())
        val settings = mWebView.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mWebView.webChromeClient = chromeClient
        val baseUrl2 = EnvConfig.baseUrl
        // The captcha page is served by the server the app is set to (EnvConfig.baseUrl): a url on
        // another host keeps its path and query and moves to the base URL's scheme, host and port.
        val base = baseUrl2.toHttpUrlOrNull()
        val parsed = url.toHttpUrlOrNull()
        // Example: a url with path /v?x=1 on host a, and a base using https on host b with port
        // 8443, becomes https on b:8443 with /v?x=1. If either string fails to parse, the url
        // loads unchanged.
        val realUrl = if (base != null && parsed != null && parsed.host != base.host) {
            parsed.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
        } else {
            url
        }

        mWebView.loadUrl(realUrl)
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, realUrl)
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A redirect of the dialog's own load goes on; any navigation the page starts is
                // blocked and reloads realUrl rather than the requested address.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request?.isRedirect == true) return false
                // Before API N, where isRedirect is not checked, every navigation, including
                // redirects, is replaced by a reload of realUrl.
                mWebView.loadUrl(realUrl)
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, realUrl)
                return true
            }
        }
        return mWebView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.alertView)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        // The WebView is created and starts loading here, when the dialog is built.
        dialog.setContentView(createWebView())
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView.destroy()
    }

    override fun onResume() {
        super.onResume()
        // 设置宽度
        dialog?.window?.let {
            val params = dialog?.window?.attributes
            params?.width = (ScreenUtils.screenWidth * 0.8).toInt()
            // Width and height both come from the screen width, so the window is square: 1080
            // gives 864×864, and toInt truncates any fraction.
            params?.height = (ScreenUtils.screenWidth * 0.8).toInt()
            params?.gravity = Gravity.CENTER
            dialog?.window?.attributes = params
            // A ColorDrawable with no colour is transparent, so only the page content shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable())
        }
    }

    fun show(manager: FragmentManager?) {
        try {
            // A null manager throws at !!, and it or a failing show lands in the empty catch, so
            // the call then does nothing.
            super.show(manager!!, "LoginVerifyDialogFragment")
        } catch (e: Exception) {
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            try {
                // A message that is not a JSON object throws; the exception is printed and the
                // dialog stays open.
                val jsonObject = JSONObject(message)
                // optInt returns 0 when ret is absent, so such a message also reaches onVerified.
                val code = jsonObject.optInt("ret")
                if (code == 0) {
                    val ticket = jsonObject.optString("ticket")
                    val randStr = jsonObject.optString("randstr")
                    listener?.onVerified(ticket, randStr)
                }
                this@LoginVerifyDialog.dismissAllowingStateLoss()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Cancelling the result answers the page's prompt, and returning true keeps the
            // WebView from showing its own prompt dialog.
            result.cancel()
            return true
        }
    }

    interface VerifyListener {
        fun onVerified(ticket: String, randStr: String)
    }
}
