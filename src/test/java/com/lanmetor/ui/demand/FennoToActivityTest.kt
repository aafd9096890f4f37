/*
 * Exercises FennoToActivity, the demand square, as reached from MainActivity's publish-demand
 * button: publishing and deleting a demand, a demand whose area was picked in another city,
 * recreating the square, video-shoot orders, and the haggling lists with their agent actions.
 * Every activity the tests build is recorded in screens and closed in reverse order after the
 * test. Dialogs are looked up with the inherited shown helper in the fragment manager that hosts
 * them, and pickArea and tapStarts wrap the area picker and icon taps that several tests share.
 * Results are checked on screen and also on the backend through post calls such as myDemands.
 */
package com.lanmetor.ui.demand

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.AppSettings
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.ui.date.DatePickerDialog
import com.lanmetor.ui.demand.photo.FennoToVideoSubmitDialog
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.home.PublishDemandDialog
import com.lanmetor.ui.infocard.InfoCardDialog
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.widget.ChooseCityDialog
import com.lanmetor.widget.ChoosePriceDialog
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** The demand square from the home's publish button, video-shoot orders, haggling and demand agents. */
@RunWith(RobolectricTestRunner::class)
class FennoToActivityTest : AppTest() {

    /**
     * Each ActivityController built through openSquare is appended here in build order.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Reversed so that the square closes before the MainActivity that opened it.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.close() }

    @Test
    fun publishButtonOpensTheSquareWithItsDialog() {
        logIn()
        val square = openSquare()
        val dialog = shown<PublishDemandDialog>(square.supportFragmentManager)
        pickArea(dialog)
        dialog.requireView().findViewById<View>(R.id.tvPrice).performClick()
        clickItem(shown<ChoosePriceDialog>(dialog.childFragmentManager).recyclerView, 2) // 2000-3000元
        dialog.requireView().findViewById<View>(R.id.rbSingle).performClick() // 合租
        dialog.requireView().findViewById<View>(R.id.tvRentStartDate).performClick()
        shown<DatePickerDialog>(dialog.childFragmentManager).requireView().findViewById<View>(R.id.tvConfirm).performClick()
        touch(dialog.requireView().findViewById(R.id.tvSubmit))

        val demands = square.findViewById<RecyclerView>(R.id.rvDemand)
        // Both conditions must hold: the demand has reached the square's list and the dialog has
        // been removed after the submit.
        waitFor("the demand in the square") { demands.adapter?.itemCount == 1 && !dialog.isAdded }
        // The agents who took it up are listed without reopening the square.
        waitFor("the demand's agents") { square.findViewById<RecyclerView>(R.id.rvDemandList).adapter?.itemCount != 0 }
        idle()
        // idle() first flushes pending work, so a second dialog queued when the list reloads would
        // be caught here.
        assertFalse("the dialog opens once", square.supportFragmentManager.fragments.any { it is PublishDemandDialog })
        waitFor("the demand's delete button") {
            // performClick returns a Boolean, so the chain is non-null only once the row and its
            // tvDel exist; the wait retries until then and clicks exactly once.
            demands.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvDel)?.performClick() != null
        }
        waitFor("the demand deleted") { demands.adapter?.itemCount == 0 }
        // The backend's own demand list is asked, so the deletion is checked on the server and not
        // only in the adapter.
        assertEquals(0, myDemands().length())
    }

    @Test
    fun dialogReopenedSubmitsTheAreaPickedInAnotherCity() {
        // Starting in 杭州 with cityId 2 and then choosing 上海 in the dialog checks that an area
        // picked under the newly chosen city survives closing and reopening the dialog.
        AppSettings.cityId = "2"
        AppSettings.cityName = "杭州"
        logIn()
        val square = openSquare()
        val first = shown<PublishDemandDialog>(square.supportFragmentManager)
        first.requireView().findViewById<View>(R.id.tvCity).performClick()
        clickItem(shown<ChooseCityDialog>(first.childFragmentManager).recyclerView, 0) // 上海
        pickArea(first)
        first.dismiss()
        idle()

        // tvAddDemand reopens the dialog; the area is not picked again, so the submit relies on
        // the choice made in the first dialog.
        square.findViewById<View>(R.id.tvAddDemand).performClick()
        val dialog = shown<PublishDemandDialog>(square.supportFragmentManager)
        dialog.requireView().findViewById<View>(R.id.tvPrice).performClick()
        clickItem(shown<ChoosePriceDialog>(dialog.childFragmentManager).recyclerView, 2) // 2000-3000元
        dialog.requireView().findViewById<View>(R.id.tvRentStartDate).performClick()
        shown<DatePickerDialog>(dialog.childFragmentManager).requireView().findViewById<View>(R.id.tvConfirm).performClick()
        dialog.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        idle()
        // The latest toast must not be 请选择入住区域, which would mean the submit was refused for lack
        // of an area.
        assertNotEquals("请选择入住区域", ShadowToast.getTextOfLatestToast())
        waitFor("the demand in the square") { square.findViewById<RecyclerView>(R.id.rvDemand).adapter?.itemCount == 1 }
    }

    @Test
    fun rotatedSquareShowsItsDialogOnce() {
        logIn()
        shown<PublishDemandDialog>(openSquare().supportFragmentManager)
        // recreate runs the destroy-and-rebuild cycle of a configuration change on the same
        // controller, so the restored fragment manager may already hold the dialog.
        val square = screens.last().recreate().get() as FennoToActivity
        shown<PublishDemandDialog>(square.supportFragmentManager)
        idle()
        // Exactly one dialog must remain: the restored one, with no second copy shown again from
        // the intent extra.
        assertEquals(1, square.supportFragmentManager.fragments.count { it is PublishDemandDialog })
    }

    @Test
    fun videoShootOrderAddedAndDeleted() {
        logIn()
        val square = openSquare()
        // The publish dialog is dismissed first so it does not sit over the header.
        shown<PublishDemandDialog>(square.supportFragmentManager).dismiss()
        square.findViewById<View>(R.id.headView).findViewById<View>(R.id.llHelpTakePhoto).performClick()
        val page = square.findViewById<View>(R.id.takePhotoFragment)
        // The regex matches a shot video's duration line with any number of minutes, for example
        // 帮拍用时15分钟.
        waitFor("the shot videos") { texts(page).any { it.matches(Regex("帮拍用时\\d+分钟")) } }

        page.findViewById<View>(R.id.tvTakePhoto).performClick()
        // The video dialog is hosted by takePhotoFragment's child manager, not the square's.
        val dialog = shown<FennoToVideoSubmitDialog>(square.supportFragmentManager.findFragmentById(R.id.takePhotoFragment)!!.childFragmentManager)
        pickArea(dialog)
        dialog.requireView().findViewById<View>(R.id.tvPrice).performClick()
        clickItem(shown<ChoosePriceDialog>(dialog.childFragmentManager).recyclerView, 1) // 1500-2000元
        dialog.requireView().findViewById<EditText>(R.id.etContent).setText("拍一下采光")
        dialog.requireView().findViewById<View>(R.id.tvSubmit).performClick()

        val orders = page.findViewById<RecyclerView>(R.id.rvPhotoData)
        waitFor("the order in the list") { orders.adapter?.itemCount == 1 }
        // The text typed into etContent is what the backend stores as the order's text.
        assertEquals("拍一下采光", myDemands().getJSONObject(0).getString("text"))
        waitFor("the order's delete button") {
            orders.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvDel)?.performClick() != null
        }
        waitFor("the order deleted") { orders.adapter?.itemCount == 0 }
        assertEquals(0, myDemands().length())
    }

    @Test
    fun hagglingTabsAndDemandAgents() {
        logIn()
        // A demand for city 1, area 10101 and hire_way 1 is posted straight to the backend, so the
        // square opens with an existing demand to list.
        post("App403/Demand/submitFormInfo", JSONObject().put("city_id", "1").put("area_id", "10101").put("hire_way", "1"))
        val square = openSquare()
        shown<PublishDemandDialog>(square.supportFragmentManager).dismiss()

        val rows = square.findViewById<RecyclerView>(R.id.rvHagglingList)
        // Reads the first row's tvItemType badge, or null while that row is not bound; each radio
        // button changes what this badge shows.
        fun badge() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvItemType)?.text?.toString()
        // The default tab's badge begins with 评分 followed by the agent's score.
        waitFor("the agent's row") { badge()?.startsWith("评分") == true }
        square.findViewById<RadioButton>(R.id.rbHaggling).performClick()
        waitFor("the bargain badge") { badge() == "砍掉200元" }
        square.findViewById<RadioButton>(R.id.rbHouseSource).performClick()
        waitFor("the houses badge") { badge() == "在租房2套" }
        val chat = tapStarts(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iconChat))
        assertEquals(ConversationActivity::class.java.name, chat.component?.className)
        assertEquals("t_a1001", chat.getStringExtra("targetId"))

        val agents = square.findViewById<RecyclerView>(R.id.rvDemandList)
        fun agentName() = agents.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvAgentName)?.text?.toString()
        waitFor("the demand's agent") { agentName() == "王敏" }
        val dial = tapStarts(agents.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iconCall))
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL with a tel: URI opens the dialer with the agent's number without placing the
        // call.
        assertEquals("tel:13800001001", dial.dataString)
        // The agent's info card shows its picture (the card closes with a toast when the picture does not load).
        agents.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvInfoCard).performClick()
        // The safe cast gives null until an InfoCardDialog is the latest dialog, and the drawable
        // stays null until its picture has loaded.
        waitFor("the info card's picture") { (ShadowDialog.getLatestDialog() as? InfoCardDialog)?.findViewById<ImageView>(R.id.ivInfoCard)?.drawable != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotEquals("信息卡加载失败...", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        agents.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconCollect).performClick()
        waitFor("the agent collected") {
            // The backend's collect list, under its perator_list key, must grow to one entry after
            // the tap.
            post("App403/Collect/getCollectList").getJSONObject("result").getJSONArray("perator_list").length() == 1
        }
        // The collected entry is operator 1001, the agent in the demand list's first row.
        assertEquals("1001", post("App403/Collect/getCollectList").getJSONObject("result").getJSONArray("perator_list").getJSONObject(0).getString("operator_id"))
    }

    /** The square as a user reaches it: the home's publish-demand button. */
    private fun openSquare(): FennoToActivity {
        // The MainActivity controller is recorded too, so closeScreens tears it down after the
        // square.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        // The wait both finds and clicks the button: the safe-call chain stays null, and the wait
        // retries, until ivPublishDemand is in the layout.
        waitFor("the home's publish-demand button") { main.findViewById<View>(R.id.ivPublishDemand)?.performClick() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(FennoToActivity::class.java.name, opened.component?.className)
        // show_demand_dialog makes the square open PublishDemandDialog by itself, which is why the
        // tests look for that dialog instead of opening it.
        assertTrue(opened.getBooleanExtra("show_demand_dialog", false))
        return Robolectric.buildActivity(FennoToActivity::class.java, opened).also { screens += it }.setup().get()
    }

    /** Picks the area dialog's first area into [dialog]'s address. */
    private fun pickArea(dialog: DialogFragment) {
        val address = dialog.requireView().findViewById<TextView>(R.id.tvAddress)
        address.performClick()
        waitFor("an area picked") {
            (dialog.childFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            !address.text.isNullOrEmpty()
        }
    }

    /**
     * Scrolls the square to [icon]'s row as a user would, taps it and returns the screen it starts. The icon
     * font has no height under Robolectric's default graphics, so the tap checks that the icon starts
     * inside the window and clicks it rather than touching its middle.
     */
    private fun tapStarts(icon: View): Intent {
        val row = icon.parent as View
        // With immediate set to true, the scrolling parents bring the whole row into view at once
        // instead of animating.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        idle()
        val at = bounds(icon)
        val window = icon.rootView
        // A visible icon with a non-zero width is required, and only its top-left corner must fall
        // within the window's width and height.
        assertTrue("the icon lies inside the window", icon.isShown && icon.width > 0 && at.left in 0 until window.width && at.top in 0 until window.height)
        icon.performClick()
        var next: Intent? = null
        waitFor("the started screen") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Reads the demands back from the backend as the JSONArray at result.demand_list.
     */
    private fun myDemands() = post("App403/Demand/demandList").getJSONObject("result").getJSONArray("demand_list")
}
