package com.lanmetor.ui.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.store.GlobalEvents
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.solrolia.app.R
import org.json.JSONObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** J29: the loaded profile is edited and the new nickname is saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class SetPersonalInfoTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        UserStore.clearAll()
        logIn("13900002003")
    }

    /** The stores outlive the test's Application: leave the next test a signed-out user. */
    @After
    fun stopBackend() {
        backend.stop()
        UserStore.clearAll()
    }

    @Test
    fun nicknameIsSaved() {
        val screen = Robolectric.buildActivity(SetPersonalInfoActivity::class.java).setup().get()
        val nickname = screen.findViewById<EditText>(R.id.etNickname)
        waitFor("the loaded profile") { nickname.text.toString() == "小鹿" }

        nickname.setText("小鹿鹿")
        screen.findViewById<View>(R.id.tvSave).performClick()
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == "保存成功！" }
        assertEquals("小鹿鹿", UserStore.nickname)
        val saved = post("App403/User/getUserInfo", JSONObject()).getJSONObject("result")
        assertEquals("小鹿鹿", saved.getString("nickname"))
        assertEquals("1999-01-08", saved.getString("user_birthday"))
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

    private fun post(path: String, body: JSONObject): JSONObject {
        val c = URL(EnvConfig.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        UserStore.ut?.let { c.setRequestProperty("ut", it) }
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
