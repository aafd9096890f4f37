package com.lanmetor.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.store.GlobalEvents
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.elvalio.baseui.dialog.BltMessageDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.login.LoginVerifyDialog
import com.solrolia.app.R
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL

/** J28 settings (recommendation toggle, logout, personal info needs login) and J30 deactivate account. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val backend = BackendServer()
    private val mobile = "13900002002"

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        UserStore.clearAll()
        logIn(mobile)
    }

    /** The stores outlive the test's Application: leave the next test a signed-out user. */
    @After
    fun stopBackend() {
        backend.stop()
        UserStore.clearAll()
    }

    @Test
    fun recommendToggleIsSaved() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val status = setting.findViewById<TextView>(R.id.tvRecommendSettingStatus)
        waitFor("the loaded setting") { status.text.toString() == "开启" }

        setting.findViewById<View>(R.id.flRecommendSetting).performClick()
        waitFor("the saved setting") { status.text.toString() == "关闭" }
        assertEquals("2", post("App403/User/getSetting", JSONObject()).getJSONObject("result").getString("open_recommend"))
    }

    @Test
    fun signedOutPersonalInfoOpensLogin() {
        UserStore.clearAll()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvPersonInfo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutClearsTheUserAndOpensLogin() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvLogout).performClick()
        val dialog = shown<BltMessageDialog>(setting.supportFragmentManager)
        dialog.requireView().findViewById<View>(R.id.baseui_dialog_tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(UserStore.isLoggedIn)
        assertTrue(setting.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun deactivateRemovesTheAccount() {
        val ut = UserStore.ut
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvWriteOffAccount).performClick()
        shown<WriteOffAccountTipsDialog>(setting.supportFragmentManager).requireView().findViewById<View>(R.id.verifyButton).performClick()
        val verify = shown<VerifyPhoneNumDialog>(setting.supportFragmentManager).requireView()

        verify.findViewById<EditText>(R.id.etMobile).setText(mobile)
        verify.findViewById<View>(R.id.getVerifyCodeButton).performClick()
        val captcha = shown<LoginVerifyDialog>(shown<VerifyPhoneNumDialog>(setting.supportFragmentManager).childFragmentManager)
        val web = captcha.requireDialog().window!!.decorView.findWebView()
        shadowOf(web).webChromeClient!!.onJsPrompt(web, shadowOf(web).lastLoadedUrl,
            """{"ret":0,"ticket":"t1","randstr":"r1"}""", "", JsPromptResult { })
        waitFor("the SMS code") { backend.smsCode(mobile) != null }

        verify.findViewById<EditText>(R.id.etCode).setText(backend.smsCode(mobile))
        verify.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the screen to close") { setting.isFinishing }
        assertFalse(UserStore.isLoggedIn)
        assertEquals(401, post("App403/User/getUserInfo", JSONObject(), ut).getInt("code"))
    }

    private inline fun <reified T : DialogFragment> shown(fm: FragmentManager): T {
        var found: T? = null
        waitFor("${T::class.java.simpleName}") {
            found = fm.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    private fun View.findWebView(): WebView {
        if (this is WebView) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) {
            runCatching { return getChildAt(i).findWebView() }
        }
        error("no WebView")
    }

    /** A real SMS login against the backend, stored where LoginActivity stores the session. */
    private fun logIn(mobile: String) {
        post("user/captcha/zhaofang/check", JSONObject().put("mobile", mobile).put("type", "1").put("ticket", "t").put("randstr", "r"))
        val user = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", backend.smsCode(mobile))).getJSONObject("result")
        UserStore.userId = user.getString("user_id")
        UserStore.nickname = user.getString("nickname")
        UserStore.avatar = user.getString("head_portrait")
        UserStore.mobile = user.getString("mobile")
        UserStore.ut = user.getString("ut")
        GlobalEvents.loading.value = true
        GlobalEvents.refreshing.value = true
    }

    private fun post(path: String, body: JSONObject, ut: String? = UserStore.ut): JSONObject {
        val c = URL(EnvConfig.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        ut?.let { c.setRequestProperty("ut", it) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun waitFor(what: String, done: () -> Boolean) {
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
