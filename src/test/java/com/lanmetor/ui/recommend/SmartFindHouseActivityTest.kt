/*
 * Checks the SmartFindHouseActivity onboarding form against a local BackendServer. One test logs
 * in over HTTP and fills city, area, rent type and budget through the real views and dialogs. It
 * then taps finish, answers the LoginActivity that starts, and reads the saved demand back from
 * both the backend and the MainActivity intent. The other test taps finish with nothing chosen and
 * expects a toast and no login. Setup points EnvConfig.baseUrl at the fresh server and clears
 * UserStore. clickItem and the area loop go through waitFor, which lets the main looper and
 * background threads run until a view appears.
 */
package com.lanmetor.ui.recommend

import android.app.Activity
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.lanmetor.dto.DemandReq
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import com.solrolia.app.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The onboarding form (city, area, rent type, budget) goes to the backend after login. */
@RunWith(RobolectricTestRunner::class)
class SmartFindHouseActivityTest {
    private val backend = BackendServer()
    private val mobile = "13912340044"

    @Before
    fun pointAtBackend() {
        // The app and post share EnvConfig.baseUrl, so it is set before any screen is built.
        EnvConfig.baseUrl = backend.start()
        UserStore.clearAll()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun submitsTheDemandAfterLogin() {
        // The session is stored before the screen opens. The finish tap below still starts
        // LoginActivity, which the test answers with OK.
        logIn()
        val screen = Robolectric.buildActivity(SmartFindHouseActivity::class.java).setup().get()
        // This taps the first city in the list; the backend is then expected to hold city_id 1.
        clickItem(screen.findViewById(R.id.rvCity), 0)
        val area = screen.findViewById<TextView>(R.id.tvArea)
        area.performClick()
        // Each pass looks up the area dialog by tag and taps its confirm once it is shown. The
        // loop ends when tvArea no longer reads 不限, its text before any choice.
        waitFor("an area picked in the area dialog") {
            (screen.supportFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            area.text != "不限"
        }
        // rbWhole is the choice that puts 整租 into area_info.
        screen.findViewById<RadioButton>(R.id.rbWhole).performClick()
        clickItem(screen.findViewById(R.id.rvPrice), 3) // 2000-3000

        screen.findViewById<TextView>(R.id.tvFinishDegree).performClick()
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // Delivering OK stands in for the finished login and lets the screen send the demand.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)

        var demand: JSONObject? = null
        waitFor("the demand at the backend") { demand = demands().optJSONObject(0); demand != null }
        // area_info joins the area name, the rent type and the budget. For a tvArea text A-B the
        // expected value is B · 整租 · 2000-3000, taking the part after the last dash as the area.
        assertEquals("${area.text.split("-").last()} · 整租 · 2000-3000", demand!!.getString("area_info"))
        assertEquals("1", demand!!.getString("city_id"))
        // After sending the demand, the screen is expected to start MainActivity with a DemandReq
        // under demandReq.
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The home's filter needs the area's group with the area.
        assertEquals(area.text.split("-").first(), main.getParcelableExtra<DemandReq>("demandReq")?.currentAreaGroup?.name)
    }

    /**
     * Without an area, finish must show the toast and start no activity. The test allows only one
     * 20 ms idle pass of the main looper before reading the toast.
     */
    @Test
    fun noAreaNoSubmission() {
        val screen = Robolectric.buildActivity(SmartFindHouseActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.tvFinishDegree).performClick()
        idle()
        assertEquals("请选择要住的区域", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }

    /**
     * performClick runs only once the holder at position is bound. Its Boolean result is then
     * non-null, so the wait ends after one click whether or not a listener took it.
     */
    private fun clickItem(list: RecyclerView, position: Int) = waitFor("item $position of the list") {
        list.findViewHolderForAdapterPosition(position)?.itemView?.performClick() != null
    }

    /** A real SMS login at the backend; the session is stored as LoginActivity stores it. */
    private fun logIn() {
        // The captcha check goes first; the login then sends the code the backend holds for this
        // mobile.
        post("user/captcha/zhaofang/check", JSONObject().put("mobile", mobile).put("ticket", "t1").put("randstr", "r1"))
        val user = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", backend.smsCode(mobile)))
            .getJSONObject("result")
        UserStore.userId = user.getString("user_id")
        UserStore.mobile = user.getString("mobile")
        UserStore.ut = user.getString("ut")
    }

    private fun demands(): JSONArray =
        post("App403/Demand/demandList", JSONObject()).getJSONObject("result").getJSONArray("demand_list")

    private fun post(path: String, body: JSONObject): JSONObject {
        val http = URL(EnvConfig.baseUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // Calls made before a ut is stored go without the header; demands() after logIn carries
        // it.
        UserStore.ut?.let { http.setRequestProperty("ut", it) }
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(http.inputStream.bufferedReader().readText())
    }

    /**
     * Advances the main looper by 20 ms of fake time, running whatever is due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Gives up to 10 seconds of real time. Each pass idles, tests done, then sleeps 50 ms so
     * network threads can deliver. On timeout it fails, naming what.
     */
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
