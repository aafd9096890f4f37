/*
 * Opens ChoiceCityActivity, taps the 杭州 row in its hot-city list and checks the three effects of a
 * pick: AppSettings holds the new city, GlobalEvents.demandRequest carries its name, and the
 * activity sets RESULT_OK with the chosen CityData under city_choice. Because AppSettings keeps
 * its values across tests, the test sets 上海 before the pick and restoreCity puts the default city
 * back afterwards.
 */
package com.lanmetor.ui.home

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.agent.CityAdapter
import app.agent.CityData
import app.store.GlobalEvents
import app.util.AppSettings
import com.solrolia.app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a city saves it, announces the change and returns it. */
@RunWith(RobolectricTestRunner::class)
class ChoiceCityActivityTest {

    /** The settings outlive the test's Application: give the next test the default city back. */
    @After
    fun restoreCity() {
        AppSettings.cityId = "1"
        AppSettings.cityName = "上海"
        AppSettings.isBusinessCity = "1"
    }

    @Test
    fun pickedCityIsSavedAndReturned() {
        // Starting from 上海 makes the pick of 杭州 a real change.
        AppSettings.cityId = "1"
        AppSettings.cityName = "上海"
        val screen = Robolectric.buildActivity(ChoiceCityActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvHotCity)
        waitFor("the cities") { list.childCount > 0 }
        val cities = (list.adapter as CityAdapter).data!!
        // The row is found through the adapter's data rather than a fixed position; if 杭州 is
        // missing, indexOfFirst gives -1, no view holder exists for it and the !! fails the test.
        val hangzhou = cities.indexOfFirst { it.cityName == "杭州" }
        list.findViewHolderForAdapterPosition(hangzhou)!!.itemView.performClick()

        val picked = cities[hangzhou]
        // The saved id is compared with the picked CityData's own id, since no id is fixed in the
        // test.
        assertEquals(picked.cityId, AppSettings.cityId)
        assertEquals("杭州", AppSettings.cityName)
        assertEquals("杭州", GlobalEvents.demandRequest.value?.cityName)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("DEPRECATION")
        assertEquals("杭州", shadowOf(screen).resultIntent.getParcelableExtra<CityData>("city_choice")?.cityName)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Gives up after 10 seconds, checking every round of 20 ms of looper time plus a 50 ms
        // sleep.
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
