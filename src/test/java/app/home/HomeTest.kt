/*
 * Drives the home tab of the main screen under Robolectric against the backend that the AppTest
 * base exposes, and checks that header tabs, filter choices, cards and the IM banner lead to the
 * right lists, screens and extras. Each test first calls home(), which builds MainActivity, stores
 * it in main and waits until the home list has items. The test then works the UI with tap and
 * touch and polls with waitFor until the asynchronous loads settle. Filter choices go through
 * filterPage, which opens a header tab and returns the one filter view that the following option
 * taps search.
 */
package app.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.viewpager2.widget.ViewPager2
import app.util.UserStore
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.ui.home.SubdistrictAgentListDialog
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.main.PrivatePolicyDialog
import com.lanmetor.ui.main.SplashActivity
import com.lanmetor.ui.nearby.NearbyAgentActivity
import com.lanmetor.ui.search.AddressSearchActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.ui.subdistrict.SubdistrictSearchActivity
import io.rong.imlib.RongIMClient
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest
import java.time.Duration

/**
 * The home tab: header tabs and the IM banner, list with a filter and a card, area/subway,
 * nearby agents, a card's agents, commute, rent; the list's topic vote (row 10) and hot-subdistrict card (row 12).
 */
// A tall screen: the filter panel sits below the header in the app bar.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * Set only by home(), so any test that reads it must call home() first; reading it earlier
     * throws because the property is lateinit.
     */
    private lateinit var main: MainActivity

    /**
     * Builds and sets up a fresh MainActivity each call, then polls, because the home list fills
     * asynchronously after setup.
     */
    private fun home(): HomeFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: HomeFragment? = null
        waitFor("the home list") {
            // Searches only one nesting level, the child managers of the activity's own fragments,
            // and takes the first HomeFragment found there.
            home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().firstOrNull()
            home?.houseAdapter?.itemCount ?: 0 > 0
        }
        // home is assigned inside the poll, so this assertion relies on waitFor having seen its
        // condition true, which needs a found fragment.
        return home!!
    }

    /** Row [position] of the list, scrolled to as a finger would: shown, its top inside the list (scrolled again if what loads later moves it). */
    private fun HomeFragment.row(position: Int): View {
        // Scrolls again on every poll because rows that load later above the target can push it
        // out of view after a first scroll.
        var row: View? = null
        waitFor("row $position in the list") {
            views.rvHouses.scrollToPosition(position)
            idle()
            row = views.rvHouses.findViewHolderForAdapterPosition(position)?.itemView
            // until excludes the list's bottom, so a row whose top is exactly at the bottom edge
            // (top 1400 in a list ending at 1400) still counts as off screen and is scrolled to
            // again.
            row?.let { it.isShown && bounds(views.rvHouses).let { list -> bounds(it).top in list.top until list.bottom } } == true
        }
        return row!!
    }

    /** The subdistricts the list holds now. */
    private fun HomeFragment.subdistricts() = houseAdapter.snapshot().items.map { it.subdistrictId }

    /** The privacy policy agreed at the first launch: the IM and location SDKs start. */
    private fun agree() {
        // The splash screen puts up the privacy dialog under the tag looked up below; idle() lets
        // that fragment transaction commit first.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        (splash.supportFragmentManager.findFragmentByTag("PrivatePolicyDialog") as PrivatePolicyDialog)
            .requireView().findViewById<View>(R.id.tvAgree).performClick()
        // The splash starting MainActivity is taken as the sign that the agreement was handled and
        // the SDKs were started.
        waitFor("the main screen") { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    /**
     * Tapping a header tab opens its panel; every tab returns the same filter view, so the option
     * taps search whichever panel is open.
     */
    private fun filterPage(home: HomeFragment, tab: String): View {
        tap(home.views.header.filterTabView, tab)
        return home.views.zfjFilterView
    }

    // The default screen: the banner must lie above the bottom navigation of a phone's window.
    @Config(qualifiers = "w320dp-h470dp")
    @Test
    fun headerTabsAndTheImBannerReply() {
        logIn()
        // The user is signed in and has no stored IM token when agree() starts the SDKs below.
        UserStore.imToken = null
        // Agreeing must come before home() so that the IM client is already starting when the main
        // screen appears.
        agree()
        home()
        val banner = main.findViewById<View>(R.id.blMessageContent)
        // Checked before any message is posted, so the banner shown later can only come from the
        // message below.
        assertTrue("no banner before a message", !banner.isShown)
        // The IM id is the user id with this prefix; it serves both as the connected id to wait
        // for and as the target of each posted message.
        val me = "lr_" + UserStore.userId
        waitFor("the IM connection") { RongIMClient.getInstance().currentUserId == me }
        // The backend takes the message content as a JSON string nested inside the outer JSON,
        // with the text under "content".
        fun message(text: String) = backend.postImMessage("t_a1001", JSONObject().put("type", "private").put("targetId", me)
            .put("objectName", "RC:TxtMsg").put("content", JSONObject().put("content", text).toString()))
        // The first fetch after connecting is the history; what comes after it is news.
        message("您好")
        waitFor("the history") { RongIMClient.getInstance().conversationList.isNotEmpty() }
        // Sent only after the history arrived, so this text, not the first one, is what the banner
        // should show.
        message("房子还在")
        waitFor("the IM banner") { banner.isShown && main.findViewById<TextView>(R.id.tvContent).text.toString() == "房子还在" }

        // Reply starts the chat through the application context rather than main, so the started
        // intent is read from the application's shadow.
        touch(main.findViewById(R.id.tvReply))
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chat.component?.className)
        // The chat opens on the sender of the banner's message.
        assertEquals("t_a1001", chat.getStringExtra("targetId"))
        assertTrue(!banner.isShown)

        // Tapping the find-agent label switches the pager to its second page, whose header shows
        // the local-agent tip.
        tap(main.window.decorView, "找经纪人")
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("当地经纪人为您服务", main.findViewById<View>(R.id.clViewHead).findViewById<TextView>(R.id.tvTips).text.toString())
    }

    @Test
    fun anAreaNarrowsTheListAndACardOpensItsSubdistrict() {
        val home = home()
        // Waiting for the full city list first means the later comparison can only pass once the
        // filter has narrowed it.
        waitFor("上海's fifteen subdistricts") { home.subdistricts().size == 15 }
        val filter = filterPage(home, "区域")
        tap(filter, "浦东新区")
        tap(filter, "张江")
        tap(filter, "确认")
        // The two subdistricts may arrive in either order, so both orders are accepted.
        waitFor("张江's subdistricts") { home.subdistricts() == listOf("5002", "5001") || home.subdistricts() == listOf("5001", "5002") }

        // The card at position 0 is expected to open the subdistrict that now heads the list.
        val card = home.views.rvHouses.findViewHolderForAdapterPosition(0)!!.itemView
        val first = home.subdistricts()[0]
        card.findViewById<View>(R.id.tvKnowSubdistrict).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(SubdistrictDetailActivity::class.java.name, detail.component?.className)
        assertEquals(first, detail.getStringExtra("subdistrictId"))
    }

    @Test
    fun aSubwayStationNarrowsTheList() {
        val home = home()
        val filter = filterPage(home, "区域")
        tap(filter, "地铁")
        tap(filter, "9号线")
        tap(filter, "徐家汇")
        tap(filter, "确认")
        waitFor("徐家汇's subdistrict") { home.subdistricts() == listOf("5004") }
        // After confirming, the first header tab shows the chosen station in place of its area
        // label.
        assertEquals("徐家汇", texts(home.views.header.filterTabView)[0])
    }

    @Test
    fun aRentRangeNarrowsTheList() {
        val home = home()
        val filter = filterPage(home, "租金")
        tap(filter, "1500-2000")
        tap(filter, "确认")
        // No house of 上海 rents for 1500-2000: the list says so and shows the city's others.
        waitFor("the recommended list") { home.houseAdapter.snapshot().items.all { it.isRecList } && home.subdistricts().isNotEmpty() }
        // The rent tab now carries the chosen range as its label, so that label is what reopens
        // the panel.
        val rent = filterPage(home, "1500-2000")
        tap(rent, "2000-3000")
        tap(rent, "确认")
        waitFor("the houses of 2000-3000") { home.subdistricts().toSet() == setOf("5001", "5002") }
    }

    @Test
    fun aPickedCompanyOrdersTheListByDistance() {
        val home = home()
        val filter = filterPage(home, "通勤")
        tap(filter, "按区域")
        home.requireView().findViewById<View>(R.id.llCompanyAddressArea).performClick()
        // The company field asks for a result, so the request shows up as a started-for-result
        // intent.
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddressSearchActivity::class.java.name, search.intent.component?.className)

        // Built from the same intent so the search screen sees the extras the home screen sent.
        val address = Robolectric.buildActivity(AddressSearchActivity::class.java, search.intent).setup().get()
        address.findViewById<EditText>(R.id.etSearch).setText("徐家汇")
        val pois = address.findViewById<RecyclerView>(R.id.rvLocations)
        waitFor("the POIs") { pois.childCount > 0 }
        pois.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(address).resultCode)
        // The two activities are built separately, so the picked address is handed back to main by
        // hand, paired with the original request intent.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(address).resultIntent)

        // After the pick, the list is ordered by distance from the picked place; the two nearest
        // subdistricts are checked in order.
        waitFor("the list nearest 徐家汇 first") { home.subdistricts().firstOrNull() == "5004" }
        assertEquals("5005", home.subdistricts()[1])
    }

    @Test
    fun nearbyAgentsOfTheCurrentPlace() {
        // Set before agree() so the location SDK reads this place when it starts; the finally
        // block clears it so later tests do not inherit it.
        System.setProperty("amap.location", "31.2030,121.5900")
        // The location permissions are granted up front, so the nearby filter can get a fix
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        try {
            agree()
            // A phone has been up longer than the two minutes a fix is reused for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
            val home = home()
            val filter = filterPage(home, "通勤")
            tap(filter, "附近")
            tap(filter, "2km")
            // Within 2 km of the set place only these two subdistricts remain, in any order.
            waitFor("the list within 2km") { home.subdistricts().toSet() == setOf("5001", "5002") }

            home.views.ivNearby.performClick()
            var nearby: Intent? = null
            // The agent screen starts asynchronously, so the poll keeps reading the next started
            // activity until one appears.
            waitFor("the nearby agents") { nearby = shadowOf(main).nextStartedActivity; nearby != null }
            assertEquals(NearbyAgentActivity::class.java.name, nearby!!.component?.className)
            val screen = Robolectric.buildActivity(NearbyAgentActivity::class.java, nearby).setup().get()
            waitFor("the agents' distances") { texts(screen.window.decorView).any { it.endsWith("km") } }
            // Nearest first, in km once: the agents of 张江 are a few hundred metres away.
            val distances = texts(screen.window.decorView).filter { it.endsWith("km") }
            // Each distance must have one decimal digit before "km": "0.4km" passes, "1.25km" and
            // "400m" do not. The first entry must also be below 1 km.
            assertTrue(distances.toString(), distances.all { it.matches(Regex("\\d+\\.\\dkm")) } && distances.first().removeSuffix("km").toDouble() < 1)
        } finally {
            System.clearProperty("amap.location")
        }
    }

    @Test
    fun aCardOpensItsSubdistrictsAgents() {
        val home = home()
        val card = home.views.rvHouses.findViewHolderForAdapterPosition(0)!!.itemView
        val more = card.findViewById<TextView>(R.id.tvMoreAgents)
        // The text is part of the message, so a failing check shows what the card actually read.
        assertTrue(more.text.toString(), more.isShown && more.text.startsWith("本地经纪人"))
        more.performClick()
        val dialog = shown<SubdistrictAgentListDialog>(home.childFragmentManager)
        // Either known agent's name in the dialog counts as the list having loaded.
        waitFor("the subdistrict's agents") { texts(dialog.requireView()).any { it == "王敏" || it == "陈浩" } }
    }

    @Test
    fun aTopicVoteInTheListCountsIt() {
        logIn()
        // The topic vote sits in row 10; the row is scrolled into view before its semantics node
        // is searched for.
        home().row(10)
        val agree = waitForNode(main, "row 10's topic") { it.text() == "合租更划算 36" }
        // The vote is a semantics node rather than a View, so its click action is invoked
        // directly; the count should go from 36 to 37.
        agree.config[SemanticsActions.OnClick].action!!.invoke()
        waitForNode(main, "the vote counted") { it.text() == "合租更划算 37" }
    }

    @Test
    fun aHotSubdistrictPickedOnCard12ShowsItsRentAndAgent() {
        val home = home()
        // Fetched anew on every call because row() scrolls again and the row's view can be rebound
        // between steps.
        fun card() = home.row(12).findViewById<View>(R.id.llSearchContent)
        waitFor("card 12's subdistricts") { card()?.findViewById<RecyclerView>(R.id.rvSubdistricts)?.getChildAt(0)?.width ?: 0 > 0 }
        // Continue query asks for a result from the subdistrict search screen.
        touch(card().findViewById(R.id.tvContinueQuery))
        assertEquals(SubdistrictSearchActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)

        // Picking the first subdistrict and then its detail makes the row show that subdistrict's
        // name, two rents and an agent.
        touch(card().findViewById<RecyclerView>(R.id.rvSubdistricts).getChildAt(0))
        touch(card().findViewById(R.id.tvSubdistrictDetail))
        waitFor("张江翠湖苑's rent and agent") { texts(home.row(12)).containsAll(listOf("张江翠湖苑", "6800元/月", "2900元/月", "王敏")) }
    }
}
