package com.lanmetor.ui.recommend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.GlobalEvents
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J45: MainActivity asked for the smart find-house pop-up; its demand reaches the backend after login. */
@RunWith(RobolectricTestRunner::class)
class SmartFindHouseDialog2Test {
    private val backend = BackendServer()
    private val mobile = "13912340045"

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        UserStore.clearAll()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun popUpSubmitsTheDemand() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("isShowFindHouseDialog", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("SmartFindHouseDialog2") as SmartFindHouseDialog2
        val view = dialog.requireView()
        val area = view.findViewById<TextView>(R.id.tvArea)
        area.performClick()
        waitFor("an area picked in the area dialog") {
            (dialog.childFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            !area.text.isNullOrEmpty()
        }
        view.findViewById<RadioButton>(R.id.rbSingle).performClick()
        val prices = view.findViewById<RecyclerView>(R.id.rvPrice)
        waitFor("the budget list") { prices.findViewHolderForAdapterPosition(1)?.itemView?.performClick() != null } // 1500以下

        view.findViewById<TextView>(R.id.tvFinishDegree).performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)

        var demand: JSONObject? = null
        waitFor("the demand at the backend") { demand = demands().optJSONObject(0); demand != null }
        assertEquals("${area.text.split("-").last()} · 合租 · 0-1500", demand!!.getString("area_info"))
        assertEquals("2", GlobalEvents.demandRequest.value?.hireWay)
        waitFor("the pop-up closes") { main.supportFragmentManager.findFragmentByTag("SmartFindHouseDialog2") == null }
    }

    /** A real SMS login at the backend; the session is stored as LoginActivity stores it. */
    private fun logIn() {
        post("user/captcha/zhaofang/check", JSONObject().put("mobile", mobile).put("ticket", "t1").put("randstr", "r1"))
        val user = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", backend.smsCode(mobile)))
            .getJSONObject("result")
        UserStore.userId = user.getString("user_id")
        UserStore.mobile = user.getString("mobile")
        UserStore.ut = user.getString("ut")
    }

    private fun demands() =
        post("App403/Demand/demandList", JSONObject()).getJSONObject("result").getJSONArray("demand_list")

    private fun post(path: String, body: JSONObject): JSONObject {
        val http = URL(EnvConfig.baseUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        UserStore.ut?.let { http.setRequestProperty("ut", it) }
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(http.inputStream.bufferedReader().readText())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
