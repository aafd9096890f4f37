package mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import com.lanmetor.ui.about.AboutUsActivity
import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListActivity
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import com.solrolia.app.R
import org.json.JSONObject
import java.time.Duration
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

/** J26 Mine tab (profile logged in / out), J31 about us from its menu, J32 favourite subdistricts, 发布转租 after a start. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        AppSettings.agreeProtocol = true
        UserStore.clearAll()
        GlobalEvents.loading.value = false
    }

    /** The stores outlive the test's Application: leave the next test a first launch, signed out. */
    @After
    fun stopBackend() {
        backend.stop()
        UserStore.clearAll()
        AppSettings.agreeProtocol = false
    }

    @Test
    fun loggedInShowsTheProfile() {
        logIn("13900002001")
        val main = openMineTab()
        assertEquals("林晓", main.findViewById<TextView>(R.id.tvUserInfo).text.toString())
    }

    @Test
    fun loggedOutProfileOpensLogin() {
        val main = openMineTab()
        assertEquals("未登录", main.findViewById<TextView>(R.id.tvUserInfo).text.toString())
        main.findViewById<View>(R.id.llUserInfo).performClick()
        assertEquals(LoginActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun aboutUsOpensFromTheMenu() {
        val main = openMineTab()
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        waitFor("the menu") { menus.childCount > 0 }
        val about = (0 until menus.childCount).map { menus.getChildAt(it) }.first { row ->
            row.texts().any { it.startsWith("关于我们") }
        }
        about.performClick()
        val next = startedActivity()
        assertEquals(AboutUsActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(AboutUsActivity::class.java, next).setup().get()
        assertTrue(page.findViewById<View>(R.id.tvAppName).isShown)
        assertEquals(page.getString(R.string.app_name), page.findViewById<TextView>(R.id.tvAppName).text.toString())
    }

    /** Item 3 of issue 21 and the lottery entry: a start with a business city saved by an earlier session. */
    @Test
    fun aStartKeepsTheSubletEntryAndShowsTheLottery() {
        logIn("13900002001")
        AppSettings.cityId = "1"
        AppSettings.cityName = "上海"
        AppSettings.isBusinessCity = "1"
        RuntimeEnvironment.getApplication().onCreate()
        val main = openMineTab()
        assertTrue("发布转租", main.findViewById<View>(R.id.flSublet).isShown)
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        waitFor("抽奖赢免租") { (0 until menus.childCount).any { i -> menus.getChildAt(i).texts().any { it.startsWith("抽奖赢免租") } } }
    }

    /** J32: a subdistrict the user collected is listed under 我收藏的小区. */
    @Test
    fun favouriteSubdistrictsAreListed() {
        logIn("13900002003")
        post("App403/Collect/addCollect", JSONObject().put("subdistrict_id", "5001"))
        val main = openMineTab()
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        waitFor("the menu") { menus.childCount > 0 }
        (0 until menus.childCount).map { menus.getChildAt(it) }.first { row -> row.texts().any { it.startsWith("我收藏的小区") } }.performClick()
        val page = Robolectric.buildActivity(CollectedSubdistrictListActivity::class.java, startedActivity()).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvSubdistricts)
        waitFor("the collected subdistrict") { (0 until list.childCount).any { i -> list.getChildAt(i).texts().contains("张江翠湖苑") } }
    }

    private fun openMineTab(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("mainTabIndex", "2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor("the mine tab") { main.findViewById<View>(R.id.tvUserInfo)?.isShown == true }
        return main
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun startedActivity(): Intent {
        var next: Intent? = null
        waitFor("a started activity") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        return next!!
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
