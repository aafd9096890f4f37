/*
 * Drives the recommendation screen end to end against a locally started BackendServer. It opens
 * RecommendSubdistrictActivity with a RecSubdistrictReq in the intent, waits for the list, taps
 * the first row's consult button and answers the LoginActivity it starts with a real SMS login
 * made over HTTP. It then checks that a demand exists at the backend and that a BltOperationDialog
 * is shown. EnvConfig.baseUrl and UserStore are shared with the app, so setup points the app at
 * the fresh server and wipes any stored user, and post sends whatever ut UserStore holds.
 */
package com.lanmetor.ui.recommend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.elvalio.baseui.dialog.BltOperationDialog
import com.lanmetor.dto.RecSubdistrictReq
import com.lanmetor.ui.login.LoginActivity
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** The recommended subdistricts of the user's area and budget; consulting one books it after login. */
@RunWith(RobolectricTestRunner::class)
class RecommendSubdistrictActivityTest {
    private val backend = BackendServer()
    private val mobile = "13912340046"

    @Before
    fun pointAtBackend() {
        // start() returns the server's base URL. The app and post both build their request URLs
        // from EnvConfig.baseUrl, so it must be set before the activity is built.
        EnvConfig.baseUrl = backend.start()
        // Starting logged out is what makes the consult tap go through LoginActivity.
        UserStore.clearAll()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun consultingASubdistrictBooksIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecommendSubdistrictActivity::class.java)
            .putExtra("recSubdistricReq", RecSubdistrictReq("101", "0", "99999"))
        val screen = Robolectric.buildActivity(RecommendSubdistrictActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvSubdistricts)
        // A count greater than 1 means at least one subdistrict row has arrived beyond the header
        // at position 0.
        waitFor("the recommended subdistricts") { (list.adapter?.itemCount ?: 0) > 1 }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvRecContent)
        // Position 0 is the header, so the recommended count in its text must equal the rows after
        // it: with 4 items the text has to end in 为您推荐高匹配的3个小区. The first \d+ total is left free.
        assertTrue(header.text.toString(), Regex("满足您需求的小区共\\d+个，为您推荐高匹配的${list.adapter!!.itemCount - 1}个小区").matches(header.text))

        var consult: TextView? = null
        // A bound view holder can lag behind the adapter count, so the row is polled until
        // RecyclerView has laid out position 1.
        waitFor("the first subdistrict row") {
            consult = list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.tvConsult)
            consult != null
        }
        consult!!.performClick()
        // The consult tap is expected to start LoginActivity for a result rather than book at
        // once.
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        logIn()
        // The result is delivered only after logIn has stored the session, just as LoginActivity
        // would before returning OK. The screen then goes on with the booking.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)

        var demand: JSONObject? = null
        // demands() sends the ut just stored, and the loop ends as soon as the returned list has a
        // first entry.
        waitFor("the booking at the backend") { demand = demands().optJSONObject(0); demand != null }
        assertTrue(demand!!.getString("subdistrict_id").isNotEmpty())
        waitFor("the booking dialog") { screen.supportFragmentManager.fragments.any { it is BltOperationDialog } }
    }

    /** A real SMS login at the backend; the session is stored as LoginActivity stores it. */
    private fun logIn() {
        // The captcha check comes first; the login then sends the code the backend holds for this
        // mobile.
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
        // Requests made before logIn stores a ut go without this header.
        UserStore.ut?.let { http.setRequestProperty("ut", it) }
        // use closes the output stream once the JSON body is written; reading inputStream then
        // completes the request and reads the whole reply as one JSON object.
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(http.inputStream.bufferedReader().readText())
    }

    /**
     * Polls done for up to 10 seconds of real time. Each pass advances the main looper by 20 ms of
     * fake time, checks, and then sleeps 50 ms so the backend and the app's network threads can
     * answer. On timeout it fails, naming what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
