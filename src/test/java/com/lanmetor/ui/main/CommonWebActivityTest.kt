/*
 * Builds CommonWebActivity from url and optional title extras and checks the toolbar text after
 * the WebView's chrome client is told a page title. The test calls onReceivedTitle by hand because
 * Robolectric's WebView loads nothing. texts gathers every TextView's text under a view
 * depth-first, so the check holds whichever toolbar child shows the title.
 */
package com.lanmetor.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.solrolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The common web page: loads the url extra under the title extra, else under the page's own title. */
@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {
    private val url = "https://m.rental-app.example/pact/privacy"

    @Test
    fun loadsTheUrlUnderTheTitle() {
        val page = open(Intent().putExtra("url", url).putExtra("title", "找房菌隐私协议"))
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // A page title that arrives later must not replace the title extra.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "网页标题")
        assertTrue("找房菌隐私协议" in page.findViewById<View>(R.id.toolBar).texts())
    }

    @Test
    fun withoutTitleShowsThePageTitle() {
        val page = open(Intent().putExtra("url", url))
        val web = page.findViewById<WebView>(R.id.webview)
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "网页标题")
        assertTrue("网页标题" in page.findViewById<View>(R.id.toolBar).texts())
    }

    private fun open(extras: Intent): CommonWebActivity {
        // putExtras copies the given extras onto an explicit intent for the activity.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
