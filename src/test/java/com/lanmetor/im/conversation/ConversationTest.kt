/*
 * Drives the messages tab and chat screens with the IM client against the AppTest backend.
 * agentSends posts messages that then arrive through the client, and what the app sends is read
 * back from backend.imMessages or from the demand-list post. Most tests start with logInToIm,
 * which signs in, marks the terms agreed, starts the SDKs and waits for the connection;
 * chatWithCard then adds an agent card and opens that chat. The client outlives each test, so
 * leaveIm logs out and resets the agreement after each one. Form tests choose areas with pickArea
 * and read the submitted demand with demand().
 */
package com.lanmetor.im.conversation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.agent.CityData
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.UserStore
import com.lanmetor.ZfjApplication
import com.lanmetor.demand.PublishDemandDialog2
import com.lanmetor.im.message.SubdistrictInfoMessage
import com.lanmetor.ui.date.DatePickerDialog
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.home.HouseDetailActivity
import com.lanmetor.ui.home.ZfglDialog
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.widget.ChooseCityDialog
import com.lanmetor.widget.ChoosePriceDialog
import com.solrolia.app.R
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imlib.RongIMClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import java.time.Duration

/**
 * The messages tab and a chat with an agent, in-chat cards (house, subdistrict), the
 * find-house strategy pop-up after leaving a chat, the demand forms of the in-chat cards.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the subdistrict page divides by measured text widths
class ConversationTest : AppTest() {
    /**
     * The default sender in agentSends and the chat target in chatWithCard.
     */
    private val agent = "t_a1002" // 陈浩

    /** The IM client outlives the test's Application: the next test connects afresh, as a first launch. */
    @After
    fun leaveIm() {
        RongIMClient.getInstance().logout()
        // Idled so the logout's posted work runs before the next test starts its own connection.
        idle()
        AppSettings.agreeProtocol = false
    }

    @Test
    fun messagesTabOpensTheChatThatSendsAndReceives() {
        // The agent's message is sent before the main screen exists, so it reaches the list as
        // history.
        val me = logInToIm()
        agentSends(me, "RC:TxtMsg", JSONObject().put("content", "你好，想看看张江的房子吗？"))
        // Opens straight on the messages tab; the tab index is passed as a string extra.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("mainTabIndex", "1")).setup().get()
        var list: RecyclerView? = null
        waitForIm("the conversation listed") {
            list = main.findViewById(R.id.rc_conversation_list)
            list?.findViewHolderForAdapterPosition(0)?.itemView?.let { "陈浩" in texts(it) } == true
        }
        assertTrue("你好，想看看张江的房子吗？" in texts(list!!.findViewHolderForAdapterPosition(0)!!.itemView))

        clickItem(list!!, 0)
        // The chat is built from the intent that clicking the row started.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitForIm("the agent's message") { "你好，想看看张江的房子吗？" in texts(chat.window.decorView) }
        // No house in this chat: no house header. The agent's id gets the button bar and its phrases.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.clHouseInfo).visibility)
        assertTrue(chat.findViewById<View>(R.id.hsvButtons).isShown)
        waitFor("the quick phrases") { chat.findViewById<View>(R.id.tvCyy).isShown }
        chat.findViewById<View>(R.id.tvCyy).performClick()
        waitFor("the phrase list") { "房子还在吗？" in texts(chat.findViewById(R.id.rv)) }

        chat.findViewById<EditText>(R.id.rc_edit_text).setText("周末能看房吗")
        chat.findViewById<View>(R.id.rc_send).performClick()
        waitForIm("the message at the backend") {
            // The backend keeps each message's content as a JSON string whose "content" field
            // holds the typed text.
            backend.imMessages(me, type = "private", targetId = agent).any { JSONObject(it.getString("content")).optString("content") == "周末能看房吗" }
        }
        agentSends(me, "RC:TxtMsg", JSONObject().put("content", "周六上午可以"))
        waitForIm("the agent's answer") { "周六上午可以" in texts(chat.window.decorView) }
    }

    @Test
    fun subdistrictCardListsTheOtherAgentsAndHouseCardOpensTheHouse() {
        val me = logInToIm()
        val page = subdistrictPage()
        page.findViewById<View>(R.id.tvConsult).performClick()
        // Consulting asks for a result, so the chat is built from the started-for-result intent.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().get()

        // The consult goes to 王敏 (the page's bargaining agent); the card it posted lists the
        // area's other agents.
        var agents: RecyclerView? = null
        waitForIm("the subdistrict card's agents") {
            agents = chat.findViewById(R.id.rvAgents)
            agents?.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals("张江翠湖苑", chat.findViewById<TextView>(R.id.tvSubdistrictName).text.toString())
        // Every bound row is read, and the card must list only the area's other agent.
        assertEquals(listOf("陈浩"), (0 until agents!!.adapter!!.itemCount).map {
            agents!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvAgentName).text.toString()
        })
        // The card's agents also come through a parcel.
        val cardMessage = (chat.findViewById<RecyclerView>(R.id.rc_message_list).adapter as MessageListAdapter).data.map { it.message.content }.filterIsInstance<SubdistrictInfoMessage>().single()
        // setDataPosition(0) rewinds the parcel; without it, reading would start after the written
        // data.
        val parcel = Parcel.obtain().apply { cardMessage.writeToParcel(this, 0); setDataPosition(0) }
        // The parceled copy must keep both agents, in their order.
        assertEquals(listOf("王敏", "陈浩"), SubdistrictInfoMessage.CREATOR.createFromParcel(parcel).operators?.map { it.nickname })

        // The house card comes from a different agent, showing that cards from another sender also
        // land in this chat.
        agentSends(me, "app:tokerIMHouseCard", JSONObject().put("title", "翠湖苑 精装两居 南北通透").put("money", "6800").put("houseId", "7001"), "t_a1001")
        var price: View? = null
        waitForIm("the house card") {
            price = chat.findViewById<TextView>(R.id.tv_money)?.takeIf { it.text.toString() == "6800" }
            price != null
        }
        var card = price!!
        // Climbs to the message's content container, where the card's click is expected, rather
        // than clicking the price text.
        while (card.id != R.id.rc_content) card = card.parent as View
        card.performClick()
        val detail = shadowOf(chat).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, detail.component?.className)
        assertEquals("7001", detail.getStringExtra("houseId"))
    }

    @Test
    fun leavingAChatShowsTheStrategyOnceADay() {
        logIn()
        val page = subdistrictPage()
        page.findViewById<View>(R.id.tvConsult).performClick()
        // A cancelled result stands for leaving the chat, which makes the strategy dialog appear
        // the first time.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shown<ZfglDialog>(page.supportFragmentManager).dismiss()
        idle()

        page.findViewById<View>(R.id.tvConsult).performClick()
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // About a second of idling gives a second dialog time to appear before the check that none
        // did.
        repeat(20) { idle(); Thread.sleep(50) }
        assertTrue(page.supportFragmentManager.fragments.none { it is ZfglDialog })
    }

    @Test
    fun checkAreaCardShowsThePickedArea() {
        GlobalEvents.searchState.value = CityData("1", "上海") // the user's city, whose areas the main screen loads
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val chat = chatWithCard("MINI:checkArea", JSONObject().put("content", "你想住在哪个区域？"), R.id.tvArea)
        val button = chat.findViewById<TextView>(R.id.tvArea)
        assertEquals("选择区域", button.hint.toString())
        touch(button)
        // The confirm button is pressed on every poll until the dialog exists and its choice has
        // filled the card's text.
        waitFor("an area picked") {
            (chat.supportFragmentManager.findFragmentByTag("CheckAreaMessage_BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            chat.findViewById<TextView>(R.id.tvText).text.isNotEmpty()
        }
        // The picked value reads as two parts joined by a hyphen.
        assertTrue(chat.findViewById<TextView>(R.id.tvText).text.matches(Regex(".+-.+")))
    }

    @Test
    fun helpFindFormNeedsAreaAndStartDate() {
        val chat = chatWithCard("app:SubmitDemand", JSONObject().put("content", "说说你的找房需求"))
        val button = chat.findViewById<Button>(R.id.btn_send_to_me)
        assertEquals("提交需求", button.text.toString())
        button.performClick()
        val form = shown<ImHelpFindHouseDialog>(chat.supportFragmentManager)
        val submit = form.requireView().findViewById<View>(R.id.tvSubmit)

        // The checks come in a fixed order: the area is asked for first, then the start date.
        submit.performClick()
        idle()
        assertEquals("请选择意向区域", ShadowToast.getTextOfLatestToast())
        val area = pickArea(form, R.id.tvArea)
        submit.performClick()
        idle()
        assertEquals("请选择预计起租日", ShadowToast.getTextOfLatestToast())
        form.requireView().findViewById<View>(R.id.tvRentStartDate).performClick()
        // Confirming the date picker without changing it accepts its preset date.
        shown<DatePickerDialog>(form.childFragmentManager).requireView().findViewById<View>(R.id.tvConfirm).performClick()

        submit.performClick()
        waitFor("the demand submitted") { ShadowToast.getTextOfLatestToast() == "提交成功！" }
        // The submitted area_info begins with the picked area, followed by " · " and the rest.
        assertEquals(area, demand().getString("area_info").substringBefore(" · "))
    }

    @Test
    fun publishDemandFormNeedsAreaAndBudget() {
        val chat = chatWithCard("app:OperatorNeedCheck", JSONObject().put("content", "留下需求，经纪人帮你找")
            .put("extra", JSONObject().put("btn_text", "发布需求")))
        chat.findViewById<Button>(R.id.btn_send_to_me).performClick()
        val form = shown<PublishDemandDialog2>(chat.supportFragmentManager)
        val submit = form.requireView().findViewById<View>(R.id.tvSubmit)

        submit.performClick()
        idle()
        assertEquals("请选择入住区域", ShadowToast.getTextOfLatestToast())
        val area = pickArea(form, R.id.tvAddress)
        submit.performClick()
        idle()
        assertEquals("请选择您的预算", ShadowToast.getTextOfLatestToast())
        form.requireView().findViewById<View>(R.id.tvPrice).performClick()
        clickItem(shown<ChoosePriceDialog>(form.childFragmentManager).recyclerView, 2) // 2000-3000元
        form.requireView().findViewById<RadioButton>(R.id.rbWhole).performClick()

        submit.performClick()
        waitFor("the form to close") { form.dialog?.isShowing != true }
        // For a whole rent and the third price row, area_info reads the area, the rent type and
        // the range joined by " · ".
        assertEquals("$area · 整租 · 2000-3000", demand().getString("area_info"))
    }

    @Test
    fun publishDemandFormReopenedSubmitsTheAreaItShows() {
        // The stored city is set to another city, while pickArea chooses an area of the first
        // listed city.
        AppSettings.cityId = "2"
        AppSettings.cityName = "杭州"
        val chat = chatWithCard("app:OperatorNeedCheck", JSONObject().put("content", "留下需求，经纪人帮你找")
            .put("extra", JSONObject().put("btn_text", "发布需求")))
        val button = chat.findViewById<Button>(R.id.btn_send_to_me)
        button.performClick()
        val first = shown<PublishDemandDialog2>(chat.supportFragmentManager)
        val area = pickArea(first, R.id.tvAddress)
        first.dismiss()
        idle()

        button.performClick()
        val form = shown<PublishDemandDialog2>(chat.supportFragmentManager)
        // The reopened form still shows the area picked before, after the hyphen.
        assertTrue(form.requireView().findViewById<TextView>(R.id.tvAddress).text.endsWith("-$area"))
        form.requireView().findViewById<View>(R.id.tvPrice).performClick()
        clickItem(shown<ChoosePriceDialog>(form.childFragmentManager).recyclerView, 2) // 2000-3000元
        form.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        idle()
        // Submitting without picking the area again must not raise the missing-area toast.
        assertNotEquals("请选择入住区域", ShadowToast.getTextOfLatestToast())
        waitFor("the form to close") { form.dialog?.isShowing != true }
        assertEquals(area, demand().getString("area_info").substringBefore(" · "))
    }

    @Test
    fun recommendedHousesCardOpensOnItsHousesAndItsFormSendsTheDemand() {
        GlobalEvents.searchState.value = CityData("1", "上海") // the user's city, whose areas the main screen loads
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A minimal house with an empty image is enough for the recommended-houses card to render.
        val house = JSONObject().put("agentUserId", agent).put("rongyunId", agent).put("title", "翠湖苑 精装两居").put("mainImage", "")
            .put("rentType", "1").put("bedRoomCnt", "2").put("decorateLevel", "1").put("areaName", "浦东").put("distName", "张江")
        val chat = chatWithCard("joinGroupRobotCard", JSONObject().put("content", "为你推荐").put("house_list", JSONArray().put(house)), R.id.rvHighQualityHouses)
        var card: View = chat.findViewById(R.id.rvHighQualityHouses)
        while (card.id != R.id.rc_content) card = card.parent as View
        val form = card.findViewById<View>(R.id.llFindHouses)
        // The find-house form stays hidden until its entry on the card is tapped.
        assertFalse(form.isShown)

        card.findViewById<View>(R.id.itemFindHouses).performClick()
        val area = form.findViewById<TextView>(R.id.tvArea)
        area.performClick()
        waitFor("an area picked") {
            (chat.supportFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            area.text.isNotEmpty()
        }
        form.findViewById<View>(R.id.tvSubmit).performClick()
        // Polls the demand list until the submission has reached the backend.
        waitFor("the demand submitted") { post("App403/Demand/demandList").getJSONObject("result").getJSONArray("demand_list").length() > 0 }
        assertEquals(demand().getString("area_info"), demand().getString("text")) // no chat id as its text
    }

    @Test
    fun addWechatDialogRotatedStillSendsTheNumber() {
        val me = logInToIm()
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("ConversationType", "private").putExtra("targetId", agent)
        // The controller is kept so that the activity can be recreated below.
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        waitFor("the button bar") { screen.get().findViewById<View>(R.id.tvJwx).isShown }
        screen.get().findViewById<View>(R.id.tvJwx).performClick()
        idle()
        // Recreating stands in for a rotation; the dialog must be fetched again from the new
        // activity's manager and still send the number.
        screen.recreate()
        val dialog = shown<ConversationAddWechatDialog>(screen.get().supportFragmentManager)
        dialog.requireView().findViewById<EditText>(R.id.etWechatNumber).setText("wx_renter01")
        dialog.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        waitForIm("the number sent to the agent") {
            // The number arrives as a text message with a fixed prefix.
            backend.imMessages(me, type = "private", targetId = agent).any { JSONObject(it.getString("content")).optString("content") == "我的微信号：wx_renter01" }
        }
        waitFor("the dialog to close") { dialog.dialog?.isShowing != true }
    }

    /**
     * Signs in, agrees to the privacy terms as the splash screen's agree does (the IM starts only
     * then) and waits for the IM connection. Returns the user's IM id.
     */
    private fun logInToIm(): String {
        logIn()
        // The IM client starts only once the terms are agreed, so the flag is set before the SDKs
        // start.
        AppSettings.agreeProtocol = true
        (RuntimeEnvironment.getApplication() as ZfjApplication).initSdks()
        val me = "lr_" + UserStore.userId
        waitForIm("the IM connection") { RongIMClient.getInstance().currentUserId == me }
        return me
    }

    /** [waitFor] with the clock moving faster, for the IM client's polls (one a second). */
    private fun waitForIm(what: String, done: () -> Boolean) = waitFor(what) {
        // Moves the clock 300 ms per poll, so four polls pass a little more than one of the
        // client's one-second polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    /**
     * Sends as the test's agent unless another sender is given.
     */
    private fun agentSends(me: String, objectName: String, content: JSONObject, from: String = agent) =
        backend.postImMessage(from, JSONObject().put("type", "private").put("targetId", me).put("objectName", objectName).put("content", content.toString()))

    private fun subdistrictPage(): SubdistrictDetailActivity {
        val intent = SubdistrictDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "10101", "5001")
        val page = Robolectric.buildActivity(SubdistrictDetailActivity::class.java, intent).setup().get()
        val cards = page.findViewById<View>(R.id.item_subdistrict_detail_filter_label).findViewById<RecyclerView>(R.id.rvAgentList)
        // At least two agent cards must load before the consult button is used.
        waitFor("the subdistrict's agents") { cards.adapter?.itemCount ?: 0 >= 2 }
        return page
    }

    /** Signed in, in the chat with [agent], where the agent's card of [objectName] has arrived. */
    private fun chatWithCard(objectName: String, content: JSONObject, card: Int = R.id.btn_send_to_me): ConversationActivity {
        val me = logInToIm()
        agentSends(me, objectName, content)
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("ConversationType", "private").putExtra("targetId", agent)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        waitForIm("the card") { chat.findViewById<View>(card)?.isShown == true }
        return chat
    }

    /** Picks 上海 (its areas load with it) and confirms the area dialog's choice; returns the area's name. */
    private fun pickArea(form: DialogFragment, field: Int): String {
        form.requireView().findViewById<View>(R.id.tvCity).performClick()
        // Choosing the first city row loads that city's areas for the area dialog.
        clickItem(shown<ChooseCityDialog>(form.childFragmentManager).recyclerView, 0)
        val text = form.requireView().findViewById<TextView>(field)
        text.performClick()
        waitFor("an area picked") {
            (form.childFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            !text.text.isNullOrEmpty()
        }
        // The field reads the city and area joined by "-", so the last segment is the area; an
        // area name containing "-" would return only its end.
        return text.text.split("-").last()
    }

    /**
     * Reads the first entry of the user's demand list, as posted by the backend.
     */
    private fun demand() = post("App403/Demand/demandList").getJSONObject("result").getJSONArray("demand_list").getJSONObject(0)
}
