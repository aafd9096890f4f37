/*
 * Exercises SettingActivity against the backend held by AppTest, with every test starting logged
 * in as the same mobile. The toggle test reads the loaded status, flips it and checks the stored
 * setting at the backend. The logout and personal-info tests check that both lead to
 * LoginActivity. The deactivation test goes through the tips dialog, the phone verification dialog
 * and its captcha WebView. It enters the SMS code the backend issued and expects the old ut to be
 * refused afterwards.
 */
package com.lanmetor.ui.setting

import android.os.Looper
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.util.UserStore
import com.elvalio.baseui.dialog.BltMessageDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.login.LoginVerifyDialog
import com.solrolia.app.R
import org.json.JSONObject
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
import testing.AppTest

/** Settings (recommendation toggle, logout, personal info needs login) and deactivate account. */
@RunWith(RobolectricTestRunner::class)
class SettingTest : AppTest() {
    private val mobile = "13900002002"

    @Before
    fun signIn() = logIn(mobile)

    @Test
    fun recommendToggleIsSaved() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val status = setting.findViewById<TextView>(R.id.tvRecommendSettingStatus)
        // The status reads 开启 once the logged-in user's setting has loaded.
        waitFor("the loaded setting") { status.text.toString() == "开启" }

        setting.findViewById<View>(R.id.flRecommendSetting).performClick()
        waitFor("the saved setting") { status.text.toString() == "关闭" }
        // After the tap the backend must hold open_recommend 2, the value stored for the 关闭 state.
        assertEquals("2", post("App403/User/getSetting", JSONObject()).getJSONObject("result").getString("open_recommend"))
    }

    @Test
    fun signedOutPersonalInfoOpensLogin() {
        // Undoes the @Before login so the screen opens with no user.
        UserStore.clearAll()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvPersonInfo).performClick()
        // Running the click's posted work records the started LoginActivity on the application.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutClearsTheUserAndOpensLogin() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvLogout).performClick()
        val dialog = shown<BltMessageDialog>(setting.supportFragmentManager)
        dialog.requireView().findViewById<View>(R.id.baseui_dialog_tv_confirm).performClick()
        // Runs the confirm's posted work so logout has cleared UserStore and started the next
        // screen before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(UserStore.isLoggedIn)
        assertTrue(setting.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun deactivateRemovesTheAccount() {
        // Kept before deactivation clears UserStore, so the old session can still be sent
        // afterwards.
        val ut = UserStore.ut
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tvWriteOffAccount).performClick()
        shown<WriteOffAccountTipsDialog>(setting.supportFragmentManager).requireView().findViewById<View>(R.id.verifyButton).performClick()
        val verify = shown<VerifyPhoneNumDialog>(setting.supportFragmentManager).requireView()

        verify.findViewById<EditText>(R.id.etMobile).setText(mobile)
        verify.findViewById<View>(R.id.getVerifyCodeButton).performClick()
        // The captcha dialog is a child of the verify dialog, which is looked up again through the
        // activity's fragment manager.
        val captcha = shown<LoginVerifyDialog>(shown<VerifyPhoneNumDialog>(setting.supportFragmentManager).childFragmentManager)
        // The captcha WebView sits inside the dialog's window, so it is found by walking the decor
        // view.
        val web = captcha.requireDialog().window!!.decorView.findWebView()
        // Calls the page's prompt hook as the captcha page would, with ret 0 plus ticket and
        // randstr. The JsPromptResult ignores completion.
        shadowOf(web).webChromeClient!!.onJsPrompt(web, shadowOf(web).lastLoadedUrl,
            """{"ret":0,"ticket":"t1","randstr":"r1"}""", "", JsPromptResult { })
        // The backend holds a code for this mobile only after the verify dialog has sent the
        // captcha result.
        waitFor("the SMS code") { backend.smsCode(mobile) != null }

        verify.findViewById<EditText>(R.id.etCode).setText(backend.smsCode(mobile))
        verify.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the screen to close") { setting.isFinishing }
        assertFalse(UserStore.isLoggedIn)
        // The kept ut must now get code 401 from getUserInfo, which shows the account is gone at
        // the backend and not just locally.
        assertEquals(401, post("App403/User/getUserInfo", JSONObject(), ut).getInt("code"))
    }

    /**
     * Searches depth-first. A child subtree without a WebView throws; runCatching swallows that
     * and the next child is tried. The return inside the inline lambda leaves findWebView with the
     * first match, and a tree with none ends in error.
     */
    private fun View.findWebView(): WebView {
        if (this is WebView) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) {
            runCatching { return getChildAt(i).findWebView() }
        }
        error("no WebView")
    }
}
