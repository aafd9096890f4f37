/*
 * Runs SubdistrictAlbumActivity against a BackendServer that is started before each test and
 * stopped after it. Both tests share openPreviewOfThirdPhoto, which waits for the album's photos,
 * clicks the third one and builds AlbumPreviewActivity from the intent the album started, so the
 * preview gets exactly the extras the album passed.
 */
package com.lanmetor.ui.album

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.ui.login.LoginActivity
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

/** The album lists the subdistrict's photos; a photo opens the preview, whose "consult" asks a guest to log in. */
@RunWith(RobolectricTestRunner::class)
class SubdistrictAlbumActivityTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        // start returns the server's base URL; it is set before any activity is built so the app's
        // requests reach this server.
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun photoOpensThePreviewWithItsProvider() {
        val preview = openPreviewOfThirdPhoto()
        // 张江翠湖苑's two own photos come first, then the photos of 王敏's house 7001.
        assertEquals("图片由王敏提供", preview.findViewById<TextView>(R.id.tvProviderInfo).text.toString())
    }

    @Test
    fun consultInThePreviewAsksAGuestToLogIn() {
        val preview = openPreviewOfThirdPhoto()
        preview.findViewById<View>(R.id.tvConsult).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(preview).nextStartedActivity.component?.className)
    }

    private fun openPreviewOfThirdPhoto(): AlbumPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubdistrictAlbumActivity::class.java).putExtra("subdistrictId", "5001")
        val album = Robolectric.buildActivity(SubdistrictAlbumActivity::class.java, intent).setup().get()
        val list = album.findViewById<RecyclerView>(R.id.rvAlbum)
        // Five photos are expected for subdistrict 5001; waiting on the count first keeps the
        // click from landing on an empty list.
        waitFor("the photos") { list.adapter!!.itemCount == 5 }
        // RecyclerView only binds positions it lays out, and findViewHolderForAdapterPosition
        // returns null for unbound ones, so position 2 is scrolled to first.
        list.scrollToPosition(2)
        waitFor("the third photo") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(album).nextStartedActivity
        assertEquals(AlbumPreviewActivity::class.java.name, next.component?.className)
        // Robolectric only records the started intent, so the preview activity is built from it by
        // hand.
        return Robolectric.buildActivity(AlbumPreviewActivity::class.java, next).setup().get()
    }

    /**
     * Idles the main looper, checks the condition and sleeps 50 ms between rounds, for up to 20
     * seconds; the sleep leaves time for server responses before the next idle.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
