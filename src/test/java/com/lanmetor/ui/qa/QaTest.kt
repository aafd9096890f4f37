/*
 * Drives the Q&A screens as a logged-in user, mixing View and Compose UI. Compose parts are found
 * as semantics nodes and clicked by invoking their OnClick action; View parts are clicked, touched
 * or reached as RecyclerView items. Each screen is built through open, which records its
 * controller so closeScreens can tear every screen down and drain the looper after the test.
 * started takes each newly started screen from the application's queue, checks its class and
 * returns the intent, so the next screen is built from it. Setup and server-side checks outside
 * the UI go through post to the App403 endpoints.
 */
package com.lanmetor.ui.qa

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppSettings
import com.google.android.material.tabs.TabLayout
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.qa.detail.QaDetailActivity
import com.lanmetor.ui.qa.list.CopyTextDialog
import com.lanmetor.ui.qa.mine.MyQuestionsAndAnswersActivity
import com.lanmetor.ui.qa.publish.PublishQuestionActivity
import com.lanmetor.ui.qa.publish.PublishQuestionFrontActivity
import com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import com.solrolia.app.R
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import java.time.Duration

/** Ask-locals (and back to the top of 求租), a sublet poster's phone copied, a reply in the thread, a typed question, my Q&A, subdistrict Q&A. */
@RunWith(RobolectricTestRunner::class)
class QaTest : AppTest() {
    /**
     * Every controller built by open, in build order; closeScreens closes all of them, including
     * screens a test leaves open.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun agreed() {
        // Set before any screen is built; closeScreens sets it back to false, so the next test
        // starts without agreement.
        AppSettings.agreeProtocol = true
    }

    /**
     * The screens are closed and their last frames run before the next test resets the main
     * looper: a Compose dispatch dropped by that reset would leave later tests' screens unredrawn.
     */
    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        // One second of looper time lets the destroy callbacks and any pending frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppSettings.agreeProtocol = false
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().get()

    @Test
    fun askLocalsTabsAndALike() {
        logIn("13900002003")
        val main = openAskLocals()
        val tabs = main.findViewById<RecyclerView>(R.id.rvTabs)
        waitForNode(main, "当地人说's subdistricts") { it.text()?.contains("张江翠湖苑") == true }
        // The page below the tabs, so the tab row and its area selector are not pushed off.
        assertTrue(main.findViewById<View>(R.id.llTabs).bottom <= main.findViewById<View>(R.id.composeView).top)
        assertTrue("the page ends inside the window", bounds(main.findViewById(R.id.composeView)).bottom <= main.window.decorView.height)

        clickItem(tabs, 1)
        waitForNode(main, "a sublet post") { it.text()?.contains("[转租] 张江翠湖苑") == true }
        val publish = main.findViewById<View>(R.id.tvPublishQuestion)
        assertFalse("我要发帖 lies over the posts", Rect.intersects(bounds(main.findViewById(R.id.composeView)), bounds(publish)))
        touch(publish)
        started(PublishSubletActivity::class.java)

        clickItem(tabs, 2)
        val list = main.findViewById<RecyclerView>(R.id.rvQaList)
        var like: TextView? = null
        waitFor("the first question") { like = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.tvLike); like?.isShown == true }
        // The first question starts at one like; the click must raise it to two, both on screen
        // and on the server.
        assertEquals("1", like!!.text.toString())
        like!!.performClick()
        waitFor("the like counted") { like!!.text.toString() == "2" }
        // Reads page 1 of the list back from the server, so a like that is only drawn and not
        // stored fails.
        val first = post("App403/AskMan/commentList", JSONObject().put("page", 1)).getJSONObject("result").getJSONArray("comment_list").getJSONObject(0)
        assertEquals(2, first.getInt("like_num"))
        touch(main.findViewById(R.id.tvPublishQuestion))
        started(PublishQuestionFrontActivity::class.java)
    }

    @Test
    fun backToTopAfterTenRows() {
        logIn("13900002003")
        // The twelve questions posted here, together with those the server already lists, make up
        // the 15 or more rows waited for below.
        repeat(12) { post("App403/AskMan/addComment", JSONObject().put("area_id", "10101").put("content", "张江求租第${it + 1}问")) }
        val main = openAskLocals(2)
        val list = main.findViewById<RecyclerView>(R.id.rvQaList)
        waitFor("the questions") { (list.adapter?.itemCount ?: 0) >= 15 }
        val rows = list.layoutManager as LinearLayoutManager
        val toTop = main.findViewById<View>(R.id.ivToTop)
        // The scroll sits inside the condition, so each round moves one list height further until
        // row 10 or later is first on screen and the button shows.
        waitFor("the back-to-top button") { list.smoothScrollBy(0, list.height); rows.findFirstVisibleItemPosition() >= 10 && toTop.isShown }
        assertTrue("the button lies above 我要提问", bounds(toTop).bottom <= bounds(main.findViewById(R.id.tvPublishQuestion)).top)
        touch(toTop)
        // Touching the button must bring row 0 back to the top of the list.
        waitFor("the first row") { rows.findFirstVisibleItemPosition() == 0 }
    }

    @Test
    fun aSubletPostersPhoneIsCopied() {
        logIn("13900002003")
        val main = openAskLocals(1)
        // The first post is 林晓's; its 电话 opens the copy dialog.
        waitForNode(main, "电话") { it.text()?.endsWith("电话") == true && it.config.contains(SemanticsActions.OnClick) }.click()
        // The dialog's first operator button is expected to copy the number; the clipboard is read
        // after one idle.
        shown<CopyTextDialog>(main.supportFragmentManager).requireView().findViewById<View>(R.id.baseui_dialog_tv_operator1).performClick()
        idle()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("13900002001", clip.getItemAt(0).text.toString())
    }

    @Test
    fun aReplyShowsInTheThread() {
        logIn("13900002001")
        val thread = openThread("9003")
        waitForNode(thread, "回复楼主") { it.text() == "回复楼主" }.click()
        // The reply box is a plain Dialog, so it is taken as the latest one shown rather than
        // looked up by fragment tag.
        val reply = ShadowDialog.getLatestDialog()
        reply.findViewById<EditText>(R.id.etInput).setText("9号线直达，二十分钟")
        reply.findViewById<View>(R.id.tvSend).performClick()
        waitFor("the reply in the thread") {
            // Scrolled down to the replies, below the question and the hot subdistricts.
            nodes(thread).firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 2000f) }
            // The search runs after each 2000 px scroll, so the check keeps moving down until the
            // reply's node exists.
            nodes(thread).any { it.text()?.contains("9号线直达，二十分钟") == true }
        }
    }

    @Test
    fun aTypedQuestionIsListed() {
        logIn("13900002003")
        val list = openAskLocals(2).findViewById<RecyclerView>(R.id.rvQaList)
        // The first question's thread is the way to 我也要提问; each following screen is built from the
        // intent the previous one started.
        clickItem(list, 0)
        val thread = open(QaDetailActivity::class.java, started(QaDetailActivity::class.java))
        waitForNode(thread, "我也要提问") { it.text() == "我也要提问" }.click()
        val picker = open(PublishQuestionFrontActivity::class.java, started(PublishQuestionFrontActivity::class.java))
        waitForNode(picker, "the type 租房生活") { it.text()?.contains("租房生活") == true }.click()
        val form = open(PublishQuestionActivity::class.java, started(PublishQuestionActivity::class.java))
        val area = form.findViewById<TextView>(R.id.tvSelectedArea)
        area.performClick()
        waitFor("an area picked") {
            (form.supportFragmentManager.findFragmentByTag("area") as BottomAreaDialog?)?.view?.findViewById<View>(R.id.tvConfirm)?.performClick()
            area.text != "请选择区域"
        }
        form.findViewById<EditText>(R.id.etContent).setText("张江有没有带阳台的合租房？")
        form.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor("the question sent") { form.isFinishing }

        // A fresh MainActivity loads the list again, so the new question must come back from the
        // server, at position 0.
        val again = openAskLocals(2).findViewById<RecyclerView>(R.id.rvQaList)
        var row: View? = null
        waitFor("the question listed") { row = again.findViewHolderForAdapterPosition(0)?.itemView; row?.findViewById<TextView>(R.id.tvQuestion)?.text == "张江有没有带阳台的合租房？" }
        // Type 2 is the stand-in's tag 2.
        assertEquals("问小区", row!!.findViewById<TextView>(R.id.tvLabel).text.toString())
    }

    @Test
    fun myQuestionsAndAnswers() {
        logIn("13900002001")
        val mine = open(MyQuestionsAndAnswersActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyQuestionsAndAnswersActivity::class.java))
        // 待我回答: others' questions in 林晓's city that she has not answered.
        waitFor("待我回答") { texts(mine.findViewById(R.id.viewPager)).contains("滨江苑物业怎么样？晚上吵不吵？") }
        // The other question must be absent, so a tab that lists every question fails here.
        assertFalse(texts(mine.findViewById(R.id.viewPager)).contains("翠湖苑停车方便吗？"))
        // Tab 1 swaps the pager's page, whose texts are then searched for this user's own
        // question.
        mine.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor("我的提问") { texts(mine.findViewById(R.id.viewPager)).contains("文三路附近找合租室友，女生优先") }
    }

    @Test
    fun subdistrictQuestionAndReply() {
        logIn("13900002003")
        val intent = Intent(RuntimeEnvironment.getApplication(), SubdistrictQuestionsAndAnswersListActivity::class.java).putExtra("subdistrictId", "5001")
        val page = open(SubdistrictQuestionsAndAnswersListActivity::class.java, intent)
        val list = page.findViewById<RecyclerView>(R.id.rvQAList)
        val replyBar = page.findViewById<View>(R.id.dialog_subdistrict_qa_comment)
        waitFor("the questions") { texts(list).contains("翠湖苑停车方便吗？") }
        assertFalse("the reply bar waits for a question to be tapped", replyBar.isShown)

        // Taken from the header view, so its etInput is not confused with the reply bar's field of
        // the same id.
        val ask = page.findViewById<View>(R.id.header_subdistrict_questions_and_answers_list)
        ask.findViewById<EditText>(R.id.etInput).setText("小区里有快递柜吗？")
        ask.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor("the question listed") { texts(list).contains("小区里有快递柜吗？") }
        // Position 0 is the question just asked; tapping it is what must show the reply bar.
        clickItem(list, 0)
        assertTrue(replyBar.isShown)
        replyBar.findViewById<EditText>(R.id.etInput).setText("有，在3号楼门口")
        replyBar.findViewById<View>(R.id.tvSend).performClick()
        // Replies are listed as nickname, colon and text; 小鹿 is the nickname SetPersonalInfoTest
        // also expects on load for this account.
        waitFor("the reply listed") { texts(list).contains("小鹿：有，在3号楼门口") }
    }

    private fun openThread(id: String): QaDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QaDetailActivity::class.java).putExtra("comment_id", id)
        return open(QaDetailActivity::class.java, intent)
    }

    private fun started(screen: Class<*>): Intent {
        var next: Intent? = null
        // next removes the intent from the queue, unlike peek, so a later call sees the following
        // start.
        waitFor(screen.simpleName) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(screen.name, next!!.component?.className)
        return next!!
    }

    /**
     * get on the config throws when the node has no OnClick, so a click on a non-clickable node
     * fails the test.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The home tab's 问当地人 page, on its tab [tab] (0 当地人说, 1 找室友/转租, 2 求租). */
    private fun openAskLocals(tab: Int = 0): MainActivity {
        // Tab index "0" opens the home tab, whose indicator item 2 is the ask-locals page.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("mainTabIndex", "0")
        val main = open(MainActivity::class.java, intent)
        clickItem(main.findViewById(R.id.rvIndicator), 2)
        // The safe call covers rvTabs not existing until the page has been created.
        waitFor("the ask-locals page") { main.findViewById<View>(R.id.rvTabs)?.isShown == true }
        // Tab 0 is left as it opens, so only a later tab is clicked.
        if (tab > 0) clickItem(main.findViewById(R.id.rvTabs), tab)
        return main
    }
}
