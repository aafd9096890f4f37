/*
 * Drives the video list screen in Robolectric against a BackendServer that each test starts, with
 * its base URL written into EnvConfig before any activity is built. The first test opens the
 * screen for an area and an agent and checks the first page's nickname and hire-way texts. It then
 * waits until the adapter holds a second item, jumps to that page and checks it the same way. The
 * second test opens an area that has no videos and expects the progress bar to hide while the
 * adapter stays empty. Every check polls through waitFor, which moves the main looper's clock on
 * between tries.
 */
package com.lanmetor.ui.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.EnvConfig
import backend.BackendServer
import com.solrolia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An agent's video opens first, and swiping moves on to the area's other house videos. */
@RunWith(RobolectricTestRunner::class)
class VideoListPlayerActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * no backend state carries between the two.
     */
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        // start returns the server's base URL, and it must be in EnvConfig before any activity is
        // built.
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun agentVideoFirstThenTheNextHouse() {
        // As an agent card's "video" opens it: the area and the agent (陈浩).
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListPlayerActivity::class.java)
            .putExtra("areaId", "10101").putExtra("agencyUserId", "t_a1002")
        // setup runs the activity through create, start, resume and visible before returning.
        val controller = Robolectric.buildActivity(VideoListPlayerActivity::class.java, intent).setup()
        val pager = controller.get().findViewById<ViewPager2>(R.id.viewPagerVideos)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and page views are
        // looked up there by adapter position.
        val pages = pager.getChildAt(0) as RecyclerView
        // A holder for position 0 exists only after the adapter has a first item and it has been
        // laid out.
        waitFor("the first video") { pages.findViewHolderForAdapterPosition(0) != null }
        assertEquals("陈浩", text(pages, 0, R.id.tvNickname))
        assertEquals("合租 张江春晓公寓", text(pages, 0, R.id.tvHireWay))

        // The second item arrives after the first, so the count is polled before paging.
        waitFor("the next video") { pager.adapter!!.itemCount >= 2 }
        // false jumps straight to page 1 with no smooth-scroll animation to run.
        pager.setCurrentItem(1, false)
        waitFor("the second page") { pages.findViewHolderForAdapterPosition(1) != null }
        assertEquals("王敏", text(pages, 1, R.id.tvNickname))
        assertEquals("整租 张江翠湖苑", text(pages, 1, R.id.tvHireWay))
        controller.destroy()
    }

    @Test
    fun anAreaWithoutVideosStopsLoading() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListPlayerActivity::class.java)
            .putExtra("areaId", "10202")
        val controller = Robolectric.buildActivity(VideoListPlayerActivity::class.java, intent).setup()
        val progress = controller.get().findViewById<View>(R.id.progressBar)
        waitFor("the progress bar to hide") { !progress.isShown }
        // The !! fails the test if the pager never got an adapter; an adapter is expected but
        // holds no items.
        assertEquals(0, controller.get().findViewById<ViewPager2>(R.id.viewPagerVideos).adapter!!.itemCount)
        controller.destroy()
    }

    /**
     * Throws NullPointerException when the position has no view holder, which is why callers wait
     * for one first.
     */
    private fun text(pages: RecyclerView, position: Int, id: Int) =
        pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 20 seconds of real time. Each round idles the main looper by 50 ms of
        // simulated time, checks, and then sleeps 50 ms of real time so work on other threads can
        // finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Also moves the clock on: a later video waits (delay) for the one before it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        // error throws IllegalStateException, which fails the test and names what it was waiting
        // for.
        error("timed out waiting for $what")
    }
}
