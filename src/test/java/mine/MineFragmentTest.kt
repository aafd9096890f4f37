/*
 * Opens MainActivity on tab index "2", the mine tab, against the backend that AppTest starts for
 * each test. The tests check the profile name when logged in and when logged out, and that tapping
 * the profile row while signed out starts LoginActivity. They also check that menu rows start
 * AboutUsActivity and CollectedSubdistrictListActivity, and that a restart with a saved business
 * city shows the sublet entry and the lottery row. Robolectric records started activities instead
 * of launching them. startedActivity takes the next recorded Intent from the shadow Application,
 * and the test builds that activity itself from it.
 */
package mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.GlobalEvents
import app.util.AppSettings
import com.lanmetor.ui.about.AboutUsActivity
import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListActivity
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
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
import testing.AppTest

/** Mine tab (profile logged in / out), about us from its menu, favourite subdistricts, 发布转租 after a start. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : AppTest() {
    @Before
    fun agreed() {
        AppSettings.agreeProtocol = true
        // Each test starts with the global loading flag false; logIn sets it to true again in the
        // tests that call it.
        GlobalEvents.loading.value = false
    }

    /** The stores outlive the test's Application: leave the next test a first launch. */
    @After
    fun firstLaunch() {
        AppSettings.agreeProtocol = false
    }

    @Test
    fun loggedInShowsTheProfile() {
        // Runs the backend's SMS login and stores the session in UserStore, so MainActivity starts
        // signed in.
        logIn("13900002001")
        val main = openMineTab()
        assertEquals("林晓", main.findViewById<TextView>(R.id.tvUserInfo).text.toString())
    }

    @Test
    fun loggedOutProfileOpensLogin() {
        val main = openMineTab()
        assertEquals("未登录", main.findViewById<TextView>(R.id.tvUserInfo).text.toString())
        main.findViewById<View>(R.id.llUserInfo).performClick()
        // The click only records an Intent; its component names the class it would open.
        assertEquals(LoginActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun aboutUsOpensFromTheMenu() {
        val main = openMineTab()
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        // The rows may not be laid out yet when the tab shows, so childCount is polled before the
        // search.
        waitFor("the menu") { menus.childCount > 0 }
        // Only rows that are laid out are searched. startsWith allows more text after the label,
        // and first throws NoSuchElementException if no row matches.
        val about = (0 until menus.childCount).map { menus.getChildAt(it) }.first { row ->
            texts(row).any { it.startsWith("关于我们") }
        }
        about.performClick()
        val next = startedActivity()
        assertEquals(AboutUsActivity::class.java.name, next.component?.className)
        // The recorded Intent is reused, so AboutUsActivity gets whatever extras the app put on
        // it.
        val page = Robolectric.buildActivity(AboutUsActivity::class.java, next).setup().get()
        // isShown is false if the view or any ancestor is hidden, so the name must be really
        // visible.
        assertTrue(page.findViewById<View>(R.id.tvAppName).isShown)
        assertEquals(page.getString(R.string.app_name), page.findViewById<TextView>(R.id.tvAppName).text.toString())
    }

    /** 发布转租 and the lottery entry: a start with a business city saved by an earlier session. */
    @Test
    fun aStartKeepsTheSubletEntryAndShowsTheLottery() {
        logIn("13900002001")
        AppSettings.cityId = "1"
        AppSettings.cityName = "上海"
        AppSettings.isBusinessCity = "1"
        // Running onCreate again on the same Application repeats start-up, and start-up reads the
        // city settings written above as it would on a later launch.
        RuntimeEnvironment.getApplication().onCreate()
        val main = openMineTab()
        // The first argument is only the assertion's failure message.
        assertTrue("发布转租", main.findViewById<View>(R.id.flSublet).isShown)
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        // The row is polled for because the menu can first show without it.
        waitFor("抽奖赢免租") { (0 until menus.childCount).any { i -> texts(menus.getChildAt(i)).any { it.startsWith("抽奖赢免租") } } }
    }

    /** A subdistrict the user collected is listed under 我收藏的小区. */
    @Test
    fun favouriteSubdistrictsAreListed() {
        logIn("13900002003")
        // post sends UserStore.ut by default, so this collects subdistrict 5001 as the user just
        // logged in, before the tab opens.
        post("App403/Collect/addCollect", JSONObject().put("subdistrict_id", "5001"))
        val main = openMineTab()
        val menus = main.findViewById<RecyclerView>(R.id.rvMineMenus)
        waitFor("the menu") { menus.childCount > 0 }
        (0 until menus.childCount).map { menus.getChildAt(it) }.first { row -> texts(row).any { it.startsWith("我收藏的小区") } }.performClick()
        val page = Robolectric.buildActivity(CollectedSubdistrictListActivity::class.java, startedActivity()).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvSubdistricts)
        // contains needs a TextView whose whole text is exactly 张江翠湖苑, unlike the startsWith
        // checks on menu rows.
        waitFor("the collected subdistrict") { (0 until list.childCount).any { i -> texts(list.getChildAt(i)).contains("张江翠湖苑") } }
    }

    private fun openMineTab(): MainActivity {
        // The tab index is passed as the String "2", not as an Int extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("mainTabIndex", "2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // ?.isShown == true also treats a view not yet in the layout (null) as not shown.
        waitFor("the mine tab") { main.findViewById<View>(R.id.tvUserInfo)?.isShown == true }
        return main
    }

    private fun startedActivity(): Intent {
        var next: Intent? = null
        waitFor("a started activity") {
            // nextStartedActivity removes the Intent it returns, so later calls see later starts;
            // polling covers a start that is posted to the looper after the click.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        return next!!
    }
}
