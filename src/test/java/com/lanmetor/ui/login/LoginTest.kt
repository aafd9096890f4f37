/*
 * Runs the login flow against a BackendServer. Typing the phone and clicking get-code shows
 * LoginVerifyDialog, whose WebView loads the captcha page; the test answers that page by calling
 * the chrome client's onJsPrompt with a JSON result, after which the login screen starts
 * InputVerifyCodeActivity. That screen is built separately from the started intent. Its result is
 * then handed back to LoginActivity with receiveResult, since the two screens are separate
 * controllers. UserStore is cleared before and after each test.
 */
package com.lanmetor.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.lanmetor.ui.mine.InputVerifyCodeActivity
import com.solrolia.app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Phone + captcha + SMS code logs the user in; a wrong code keeps the code screen open. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = BackendServer()
    /**
     * The SMS code is read back from the server for this number, and UserStore.mobile must equal
     * it after login.
     */
    private val mobile = "13912345678"

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        UserStore.clearAll()
    }

    /** The stores outlive the test's Application: leave the next test a signed-out user. */
    @After
    fun stopBackend() {
        backend.stop()
        UserStore.clearAll()
    }

    @Test
    fun smsCodeLogsIn() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        val codeScreen = openCodeScreen(screen)

        codeScreen.findViewById<EditText>(R.id.et_verify_code).setText(backend.smsCode(mobile))
        // No submit click is made: typing the code is enough, and the screen finishing marks an
        // accepted code.
        waitFor("the code screen returns the user") { codeScreen.isFinishing }
        val result = shadowOf(codeScreen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Delivers the code screen's result to LoginActivity against the intent that LoginActivity
        // started for result; the login screen is expected to finish once it has that result.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)

        assertTrue(UserStore.isLoggedIn)
        assertTrue(UserStore.ut!!.isNotEmpty())
        assertEquals(mobile, UserStore.mobile)
        assertTrue(login.isFinishing)
    }

    @Test
    fun captchaRotatedStillOpensTheCodeScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        openCodeScreen(login, rotate = true)
    }

    @Test
    fun wrongCodeShowsTheServerMessage() {
        val codeScreen = openCodeScreen(Robolectric.buildActivity(LoginActivity::class.java).setup())

        // Chooses a code that differs from the real one: 111111 if the server's code happens to be
        // 000000, otherwise 000000.
        val wrong = if (backend.smsCode(mobile) == "000000") "111111" else "000000"
        codeScreen.findViewById<EditText>(R.id.et_verify_code).setText(wrong)
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(codeScreen.isFinishing)
        assertFalse(UserStore.isLoggedIn)
    }

    /**
     * Types the phone, gets the code, passes the captcha page (its prompt message) and opens the code screen;
     * with [rotate] the screen is recreated while the captcha shows.
     */
    private fun openCodeScreen(screen: ActivityController<LoginActivity>, rotate: Boolean = false): InputVerifyCodeActivity {
        screen.get().findViewById<EditText>(R.id.et_mobile).setText(mobile)
        screen.get().findViewById<TextView>(R.id.tv_get_code).performClick()
        var dialog: LoginVerifyDialog? = null
        fun captcha() = waitFor("the captcha dialog") {
            // Looked up again on each round, since after recreate the fragment manager and the
            // dialog belong to the new activity.
            dialog = screen.get().supportFragmentManager.findFragmentByTag("LoginVerifyDialogFragment") as? LoginVerifyDialog
            dialog?.dialog != null
        }
        captcha()
        if (rotate) {
            // Recreating destroys the activity while the captcha shows; the dialog must then be
            // found again under the same tag.
            screen.recreate()
            captcha()
        }
        val web = dialog!!.requireDialog().window!!.decorView.findWebView()
        // The captcha page is expected from the same base URL as the API calls, at its captcha
        // path.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(EnvConfig.baseUrl + "captcha"))
        shadowOf(web).webChromeClient!!.onJsPrompt(web, shadowOf(web).lastLoadedUrl,
            """{"ret":0,"ticket":"t1","randstr":"r1"}""", "", JsPromptResult { })

        var next: Intent? = null
        waitFor("the code screen") {
            // peek leaves the intent in the application's queue instead of removing it.
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
            next != null
        }
        assertEquals(InputVerifyCodeActivity::class.java.name, next!!.component?.className)
        return Robolectric.buildActivity(InputVerifyCodeActivity::class.java, next).setup().get()
    }

    private fun android.view.View.findWebView(): WebView {
        if (this is WebView) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) {
            // A child subtree with no WebView throws through error; runCatching swallows that and
            // moves on, so the first WebView in depth-first order is returned.
            runCatching { return getChildAt(i).findWebView() }
        }
        error("no WebView")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Ten seconds of wall-clock time; each round runs 20 ms of looper time, then sleeps 50 ms
        // so network threads can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Advancing the clock lets the choreographer lay out what arrived from the network.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
