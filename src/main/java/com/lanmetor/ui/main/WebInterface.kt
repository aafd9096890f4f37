/*
 * Exposes methods to JavaScript in a WebView for opening native pages, returning to the home tab,
 * closing the page and reading city and user values from app storage. JavaScript interface calls
 * arrive off the main thread, so navigation is posted with runOnUiThread. The token getter checks
 * the page address in the shared UrlHolder against AppSettings.trustedHosts.
 */
package com.lanmetor.ui.main

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.util.AppSettings
import app.util.UrlRouter
import app.util.UserStore
import java.lang.ref.WeakReference

/**
 * Web 与 Native 交互接口。Activity 以弱引用持有；仅向可信域名的页面返回 token。
 */
internal class WebInterface(activity: Activity, private val currentUrl: UrlHolder) {

	private val activityRef = WeakReference(activity)

	@Keep
	@JavascriptInterface
	fun openNativePage(schemaOrUrl: String?) {
		if (schemaOrUrl.isNullOrBlank()) return
		// Returns silently once the activity has been garbage-collected or finishPage has cleared
		// the reference.
		val activity = activityRef.get() ?: return
		activity.runOnUiThread {
			UrlRouter.getInstance().open(activity, schemaOrUrl)
		}
	}

	@Keep
	@JavascriptInterface
	fun backToHomePage() {
		val activity = activityRef.get() ?: return
		activity.runOnUiThread {
			val intent = Intent(activity, MainActivity::class.java).apply {
				// The tab index is passed as the string "0", not as an Int.
				putExtra("mainTabIndex", "0")
			}
			activity.startActivity(intent)
			activity.finish()
		}
	}

	@Keep
	@JavascriptInterface
	fun finishPage() {
		activityRef.get()?.finish()
		// Clearing the reference turns every later call from the page into a no-op.
		activityRef.clear()
	}

	/**
	 * 判断 URL 的域名是否为可信域名或其子域名；未配置可信域名列表时视为可信。
	 */
	private fun isTrustedUrl(url: String?): Boolean {
		// A null or unparseable URL yields no host and is treated as untrusted.
		val host = url.orEmpty().toHttpUrlOrNull()?.host ?: return false
		val trustedHosts = AppSettings.trustedHosts
		if (trustedHosts.isNullOrEmpty()) return true
		// Matches the host itself or any subdomain: with trusted example.com, api.example.com
		// passes the dot-suffix check while badexample.com does not.
		return trustedHosts.any { trusted ->
			host == trusted || host.endsWith(".$trusted")
		}
	}

	@Keep
	@JavascriptInterface
	fun getCityId(): String? = AppSettings.cityId

	@Keep
	@JavascriptInterface
	fun getAppUserToken(): String? = if (isTrustedUrl(currentUrl.url)) UserStore.ut else null

	@Keep
	@JavascriptInterface
	fun getUserId(): String? = UserStore.userId
}
