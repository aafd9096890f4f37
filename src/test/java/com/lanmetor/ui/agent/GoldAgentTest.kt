/*
 * Drives the agent screens under Robolectric on a tall w360dp-h1600dp screen and checks each list
 * by reading the agent names out of its RecyclerView's MultiTypeAdapter. The first test finds
 * GoldAgentFragment inside MainActivity's nested fragment managers, narrows it by district and
 * then opens a chat. The second test opens GoldAgentActivity for subdistrict 5001 and re-sorts it.
 * The third goes through SplashActivity and MainActivity before changing the city under an open
 * agent screen. Checks that depend on loaded data go through the inherited waitFor rather than
 * asserting at once.
 */
package com.lanmetor.ui.agent

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import agent.vo.AgentVO
import app.agent.GoldAgentFragment
import app.util.AppSettings
import com.drakeet.multitype.MultiTypeAdapter
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.ui.home.ChoiceCityActivity
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.main.SplashActivity
import com.solrolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest

/** The find-agent tab (region picker, chat) and a subdistrict's gold agents (sort). */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class GoldAgentTest : AppTest() {

    /** The agents' names in list order. */
    private fun names(list: RecyclerView) = (list.adapter as MultiTypeAdapter).items.filterIsInstance<AgentVO>().map { it.nickname }

    @Test
    fun aRegionNarrowsTheFindAgentTabAndChatOpensTheConversation() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.window.decorView, "找经纪人")
        var tab: GoldAgentFragment? = null
        waitFor("the find-agent tab") {
            // The tab is nested inside one of the main screen's fragments, so every top-level
            // fragment's child manager is searched; while none is attached or its view is not yet
            // created, the wait keeps going.
            tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<GoldAgentFragment>().firstOrNull()
            tab?.view != null
        }
        // The list is looked up once, but names() re-reads the adapter's items on each call, so
        // the later waits see whatever the list holds at that moment.
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.rvAgents)
        waitFor("the agents") { names(list).isNotEmpty() }

        // The region picker opens on the first visit.
        val picker = tab!!.requireView().findViewById<View>(R.id.tvHeadTips).parent as View
        // The picker is the parent of the tvHeadTips header, so both taps look for their text only
        // inside that panel.
        tap(picker, "徐汇区")
        tap(picker, "提交")
        waitFor("徐汇区's agent") { names(list) == listOf("赵磊") }
        // The choice stays: no later request drops the district.
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(listOf("赵磊"), names(list))

        // Only a laid-out row that carries an iconChat view qualifies; first throws if no child
        // has one.
        val first = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.iconChat) != null }
        first.findViewById<View>(R.id.iconChat).performClick()
        var chat: Intent? = null
        // nextStartedActivity hands out one recorded start per call, so the intent is kept in chat
        // as soon as it appears.
        waitFor("the conversation") { chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; chat != null }
        assertEquals(ConversationActivity::class.java.name, chat!!.component?.className)
        assertEquals("t_a1004", chat!!.getStringExtra("targetId"))
    }

    @Test
    fun aSortReordersASubdistrictsGoldAgents() {
        // With subdistrictId 5001 the screen loads that subdistrict's gold agents, which the waits
        // below expect to be 王敏 and 陈浩.
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldAgentActivity::class.java).putExtra("subdistrictId", "5001")
        val screen = Robolectric.buildActivity(GoldAgentActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvLabels)
        // By score first: 王敏 4.9, 陈浩 4.7.
        waitFor("the agents by score") { names(list) == listOf("王敏", "陈浩") }
        tap(screen.window.decorView, "服务人数")
        waitFor("the agents by service count") { names(list) == listOf("陈浩", "王敏") }
        // getColor resolves the resource to the same int that currentTextColor reports, so the
        // selected sort tab must show exactly color_ff6a39.
        assertEquals(screen.getColor(R.color.color_ff6a39), screen.findViewById<TextView>(R.id.tvServiceCount).currentTextColor)
    }

    @Test
    fun anotherCityDropsTheAreaAndListsItsAgents() {
        // With the protocol already agreed, the splash is expected to go straight on to
        // MainActivity.
        AppSettings.agreeProtocol = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the main screen") { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // Robolectric records the started intent without launching it, so MainActivity is built by
        // hand.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opened without a subdistrictId, the screen lists the current city's agents, which the
        // wait expects from 上海.
        val screen = Robolectric.buildActivity(GoldAgentActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvLabels)
        waitFor("上海's agents") { names(list).isNotEmpty() }
        // 商圈 opens the area filter; the district, then the area, are tapped inside zfjFilterView
        // before confirming.
        tap(screen.findViewById(R.id.filterTabView), "商圈")
        val filter = screen.findViewById<View>(R.id.zfjFilterView)
        tap(filter, "浦东新区")
        tap(filter, "张江")
        tap(filter, "确认")
        waitFor("张江's agents") { names(list) == listOf("王敏", "陈浩") }

        // The agent screen stays alive while ChoiceCityActivity is used, so the pick of 杭州 has to
        // reach the existing screen and reload its list.
        val cities = Robolectric.buildActivity(ChoiceCityActivity::class.java).setup().get()
        tap(cities.findViewById(R.id.rvHotCity), "杭州")
        waitFor("杭州's agents") { names(list) == listOf("孙悦", "周航") }
        // The tab's first label reads 商圈 again, so the 张江 choice made under the old city no longer
        // labels it.
        assertEquals("商圈", texts(screen.findViewById(R.id.filterTabView))[0])
    }
}
