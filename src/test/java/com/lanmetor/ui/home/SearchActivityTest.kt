/*
 * Drives SearchActivity under Robolectric with the city setting fixed and a BackendServer that is
 * started before each test and stopped after it. Two tests reach the result through pick, which
 * waits for a list to show rows, clicks the first row and reads the search_item extra from the
 * activity's result intent. The third test clears the keyword before results come and checks that
 * the list stays hidden. Replies come from the network on other threads, so every wait alternates
 * running the main looper with real sleeps.
 */
package com.lanmetor.ui.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.AppSettings
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.dto.SearchResp
import com.solrolia.app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A keyword search, or a hot area, returns the picked item to the caller. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
        // Fixes the city, so the hot areas checked below are always the same city's.
        AppSettings.cityId = "1"
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun keywordResultIsReturned() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.etInput).setText("张江")
        val item = pick(search, search.findViewById(R.id.rvSearchList))
        assertEquals("张江", item.name)
        assertEquals("10101", item.relationId)
    }

    @Test
    fun clearingTheKeywordBeforeItsResultsHidesThem() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.etInput)
        input.setText("张江")
        input.setText("")
        // Twenty rounds of 50 ms of looper time plus a 50 ms sleep give one second of each for a
        // late reply to arrive; a result shown after the clear fails the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertTrue("the result list is hidden", !search.findViewById<View>(R.id.rvSearchList).isShown)
    }

    @Test
    fun hotAreaIsReturnedAsAnArea() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val item = pick(search, search.findViewById(R.id.rvHotSearchList))
        assertEquals("2", item.level)
        // The hot areas are the current city's (上海).
        assertTrue(item.relationId in listOf("10101", "10102", "10201", "10202"))
    }

    private fun pick(search: SearchActivity, list: RecyclerView): SearchResp.SearchItem {
        waitFor("the list") { list.isShown && list.childCount > 0 }
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        @Suppress("DEPRECATION")
        return shadowOf(search).resultIntent.getParcelableExtra("search_item")!!
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is ten seconds of wall-clock time; done is checked after each idle, so a
        // condition already met returns on the first round.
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
