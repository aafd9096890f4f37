/*
 * Launches SplashActivity twice in one test. The first instance is denied through the privacy
 * dialog and the second is agreed to; the MainActivity the second starts is built and checked for
 * three pages and three tabs. privacyDialog runs the looper before looking the dialog up by tag,
 * so a dialog shown after setup is found. waitForStartedActivity polls the application's
 * started-activity queue for up to 20 seconds of real time, idling the looper each round, and
 * fails if nothing starts.
 */
package com.lanmetor.ui.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.widget.BottomNavigationView
import com.solrolia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts behind the privacy dialog; deny closes it, agree leads to the three tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun privacyDialogGatesTheMainScreen() {
        val denied = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacyDialog(denied).requireView().findViewById<TextView>(R.id.tvDenied).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A deny is expected to finish the splash.
        assertTrue(denied.isFinishing)

        // Denying saved nothing: the next launch asks again.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacyDialog(splash).requireView().findViewById<TextView>(R.id.tvAgree).performClick()
        val next = waitForStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The pager and the bar are checked separately, so a page added to one but not the other
        // fails.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.viewPager2).adapter?.itemCount)
        assertEquals(3, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).items.size)
    }

    private fun privacyDialog(splash: SplashActivity): PrivatePolicyDialog {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("PrivatePolicyDialog")
        assertNotNull("the privacy dialog shows on a first launch", dialog)
        return dialog as PrivatePolicyDialog
    }

    private fun waitForStartedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("the splash screen started nothing")
    }
}
