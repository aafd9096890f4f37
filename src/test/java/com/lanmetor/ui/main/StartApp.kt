/*
 * Walks the app from launch and prints each screen's visible texts instead of asserting anything.
 * The IM client's transport is pointed at the same server URL as the HTTP calls before the splash
 * is built. If the privacy dialog shows, the start.agree property picks its button; otherwise the
 * walk stops there. The intent the splash starts is built as the next activity, whatever its
 * class, and each tab of its bottom bar is selected and printed in turn. The server is stopped in
 * finally, also on the early returns.
 */
package com.lanmetor.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.widget.BottomNavigationView
import com.solrolia.app.R
import io.rong.imlib.HttpImTransport
import io.rong.imlib.RongIMClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not a test: surefire's default names skip it). Starts the backend
 * stand-in, points the app's base-URL setting at it, launches the real Application and launcher
 * from the manifest and prints what each screen shows. The privacy dialog waits for the user:
 * `-Dstart.agree=true` is that user's tap on agree, `-Dstart.agree=false` on deny.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer()
        val url = backend.start()
        EnvConfig.baseUrl = url
        RongIMClient.setTransport(HttpImTransport(url))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            show("SplashActivity", splash)
            val dialog = splash.supportFragmentManager.findFragmentByTag("PrivatePolicyDialog") as DialogFragment?
            var next: Intent? = null
            if (dialog != null) {
                show("PrivatePolicyDialog", dialog.requireView())
                // An unset or other property value prints a hint and returns from start, so
                // nothing after the dialog runs without an answer.
                when (System.getProperty("start.agree")) {
                    "true" -> dialog.requireView().findViewById<View>(R.id.tvAgree).performClick()
                    "false" -> dialog.requireView().findViewById<View>(R.id.tvDenied).performClick()
                    else -> return println("The privacy dialog waits for the user (-Dstart.agree=true|false).")
                }
            }
            next = waitForStartedActivity(splash)
            if (next == null) return println("SplashActivity finished: ${splash.isFinishing}")
            // The class comes from the intent, so the walk follows wherever the splash routes; the
            // cast is unchecked because Class.forName returns Class<*>.
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            idle()
            show(main.javaClass.simpleName, main)
            // Without the bottom bar the walk ends after one print.
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView) ?: return
            for (position in tabs.items.indices) {
                tabs.setCheckedPosition(position)
                idle()
                show("${main.javaClass.simpleName}, tab $position", main)
            }
        } finally {
            backend.stop()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitForStartedActivity(splash: FragmentActivity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 20_000
        // Stops once the splash finishes, so a deny does not wait the full 20 seconds; the read
        // after the loop catches a start made in the last round.
        while (System.currentTimeMillis() < deadline && !splash.isFinishing) {
            idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return app.nextStartedActivity
    }

    private fun show(screen: String, activity: Activity) = show(screen, activity.window.decorView)

    private fun show(screen: String, root: View) {
        println("== $screen")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped; hidden views and their children were already skipped by the
        // isShown check.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
