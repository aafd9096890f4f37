/*
 * Follows a guest's first start from SplashActivity to the home screen. Agreeing to the privacy
 * dialog makes the splash start MainActivity with isShowFindHouseDialog set, and that MainActivity
 * shows SmartFindHouseDialog2. The test fills the pop-up through its child city and area dialogs,
 * the single-room option and the budget list. It logs in, answers the LoginActivity started on
 * finish with OK, and then checks three things: the demand at the backend, the hireWay in
 * GlobalEvents.demandRequest, and that the closed pop-up left the home's city and filter tab on
 * the chosen place.
 */
package com.lanmetor.ui.recommend

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.GlobalEvents
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.filter.city.BottomCityDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.main.PrivatePolicyDialog
import com.lanmetor.ui.main.SplashActivity
import com.lanmetor.util.datepicker.common.DataPicker
import com.lanmetor.widget.FilterTabView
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
import testing.AppTest

/** The first start of a guest asks for the smart find-house pop-up; its demand reaches the backend and the home's filter. */
@RunWith(RobolectricTestRunner::class)
class SmartFindHouseDialog2Test : AppTest() {
    private val mobile = "13912340045"

    @Test
    fun popUpFromTheFirstStartReachesTheHomeFilter() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shown<PrivatePolicyDialog>(splash.supportFragmentManager).requireView().findViewById<View>(R.id.tvAgree).performClick()
        var intent: Intent? = null
        // The splash starts the next screen through the application, so its intent is read from
        // the application's shadow and polled until one is there.
        waitFor("the main screen") { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        assertTrue("a guest with no demand is asked", intent!!.getBooleanExtra("isShowFindHouseDialog", false))
        // The captured intent is handed to a fresh MainActivity, so it sees the same extras the
        // splash set.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The cast expects the pop-up to be added under this tag after a single idle pass.
        val dialog = main.supportFragmentManager.findFragmentByTag("SmartFindHouseDialog2") as SmartFindHouseDialog2
        val view = dialog.requireView()
        view.findViewById<TextView>(R.id.tvCity).performClick()
        // The city picker lives in the pop-up's child fragment manager, not the activity's.
        val cityDialog = shown<BottomCityDialog>(dialog.childFragmentManager).requireView()
        val cities = cityDialog.findViewById<DataPicker>(R.id.wheelPicker)
        // The wheel's list fills only once the cities have loaded, so 杭州 is awaited before its
        // index is looked up.
        waitFor("the cities") { "杭州" in cities.dataList }
        // The wheel is set to 杭州's index before confirm is tapped; that city is then expected to
        // reach the backend as city_id 2.
        cities.setCurrentPosition(cities.dataList.indexOf("杭州"), false)
        cityDialog.findViewById<View>(R.id.confirmView).performClick()
        val area = view.findViewById<TextView>(R.id.tvArea)
        area.performClick()
        waitFor("an area picked in the area dialog") {
            (dialog.childFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)
                ?.view?.findViewById<TextView>(R.id.tvConfirm)?.performClick()
            // The pop-up's tvArea starts empty, so any text shows an area was taken.
            !area.text.isNullOrEmpty()
        }
        // rbSingle is the choice that the demand reports as 合租, with hireWay 2.
        view.findViewById<RadioButton>(R.id.rbSingle).performClick()
        val prices = view.findViewById<RecyclerView>(R.id.rvPrice)
        waitFor("the budget list") { prices.findViewHolderForAdapterPosition(1)?.itemView?.performClick() != null } // 1500以下

        view.findViewById<TextView>(R.id.tvFinishDegree).performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        logIn(mobile)
        // OK is delivered after logIn has stored the session and lets the pop-up send the demand.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)

        var demand: JSONObject? = null
        waitFor("the demand at the backend") { demand = demands().optJSONObject(0); demand != null }
        val areaName = area.text.split("-").last()
        // For an area text A-B the expected area_info is B · 合租 · 0-1500; the budget item at
        // position 1 is sent as 0-1500.
        assertEquals("$areaName · 合租 · 0-1500", demand!!.getString("area_info"))
        assertEquals("2", demand!!.getString("city_id"))
        assertEquals("2", GlobalEvents.demandRequest.value?.hireWay)
        // The pop-up is expected to leave the activity's fragment manager once the demand is sent.
        waitFor("the pop-up closes") { main.supportFragmentManager.findFragmentByTag("SmartFindHouseDialog2") == null }
        // Both conditions must hold together: the home's tvCity reads 杭州, and some FilterTabView
        // text holds the area name.
        waitFor("the home's filter on the chosen area") {
            main.findViewById<TextView>(R.id.tvCity)?.text == "杭州" &&
                main.findViewById<FilterTabView>(R.id.filterTabView)?.let { texts(it).contains(areaName) } == true
        }
    }

    private fun demands() =
        post("App403/Demand/demandList").getJSONObject("result").getJSONArray("demand_list")
}
