/*
 * Opens SubdistrictDetailActivity through its createIntent against a fresh BackendServer and waits
 * until the subdistrict's name is shown before each check. One test reads the daily title, the
 * bottom bar wording and the first agent card under the default tag. The other taps favourite and
 * expects LoginActivity to be started. waitFor here drains the main looper on each pass and allows
 * 20 seconds.
 */
package com.lanmetor.ui.subdistrict

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.ui.login.LoginActivity
import com.solrolia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The subdistrict detail loads and shows the subdistrict; favouriting it logged out asks for a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the renters' word group divides by measured text widths
class SubdistrictDetailActivityTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        // The page loads from EnvConfig.baseUrl, so it must point at this server before open.
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheSubdistrictAndItsAgents() {
        val page = open()
        assertEquals("张江在租日报", page.findViewById<View>(R.id.item_subdistrict_detail_daily).findViewById<TextView>(R.id.tvTitle).text.toString())
        // 张江翠湖苑 is no urban village, so the bottom bar keeps the plain wording.
        assertNotEquals("分享城中村", page.findViewById<TextView>(R.id.tvShareSubdistrict).text.toString())
        // The default tag "擅长砍价" lists the area's bargaining agent (王敏) before the find-house card.
        val cards = page.findViewById<View>(R.id.item_subdistrict_detail_filter_label).findViewById<RecyclerView>(R.id.rvAgentList)
        // The adapter count can run ahead of the bound holders, so both are required before
        // position 0 is read.
        waitFor("the agent cards") { cards.adapter!!.itemCount >= 2 && cards.findViewHolderForAdapterPosition(0) != null }
        assertEquals("王敏", cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvAgentName).text.toString())
    }

    @Test
    fun favouriteWhenLoggedOutOpensLogin() {
        val page = open()
        page.findViewById<View>(R.id.tvCollect).performClick()
        // The start is read right after the click with no idle, so LoginActivity has to be started
        // within the click itself.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    /**
     * Every test begins from this loaded state; the wait fails if tvSubdistrictName never shows
     * 张江翠湖苑.
     */
    private fun open(): SubdistrictDetailActivity {
        val intent = SubdistrictDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "10101", "5001")
        val page = Robolectric.buildActivity(SubdistrictDetailActivity::class.java, intent).setup().get()
        val name = page.findViewById<TextView>(R.id.tvSubdistrictName)
        waitFor("the subdistrict detail") { name.text.toString() == "张江翠湖苑" }
        return page
    }

    /**
     * Each pass runs everything queued on the main looper, checks done, and sleeps 50 ms of real
     * time so network threads can answer. After 20 seconds it fails, naming what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
