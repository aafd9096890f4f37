/*
 * Opens HouseDetailActivity for house 7001 against a BackendServer started before each test, waits
 * for the title and price the server returns, and then uses exchange contact: the contact dialog
 * gets a phone number and is submitted. The test waits for the dialog to close before reading the
 * success toast. waitFor idles the main looper and sleeps 50 ms between checks, giving up after 20
 * seconds.
 */
package com.lanmetor.ui.home

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.util.EnvConfig
import backend.BackendServer
import com.solrolia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A house card's detail shows the house; "exchange contact" sends the user's phone as a demand. */
@RunWith(RobolectricTestRunner::class)
class HouseDetailActivityTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheHouseAndSendsTheContact() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity::class.java).putExtra("houseId", "7001")
        val page = Robolectric.buildActivity(HouseDetailActivity::class.java, intent).setup().get()
        val title = page.findViewById<TextView>(R.id.tvTitle)
        waitFor("the house") { title.text.toString() == "张江翠湖苑" }
        assertEquals("6800元/月", page.findViewById<TextView>(R.id.tvPrice).text.toString())

        page.findViewById<TextView>(R.id.tvExchangeContact).performClick()
        // The dialog is read right after the click without waiting, so the click must show it at
        // once.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContact).setText("13900009999")
        dialog.findViewById<TextView>(R.id.tvSubmit).performClick()
        // Waiting on the dialog closing rather than on the toast makes sure the submit has
        // finished before the toast is read.
        waitFor("the demand to be sent") { !dialog.isShowing }
        assertEquals("您的需求已经提交成功，稍后对方会与您联系～", ShadowToast.getTextOfLatestToast())
    }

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
