/*
 * Builds the single-video player screen with a url extra under a plain Application, so the app's
 * own start-up does not run. It then checks that the PlayerView's player holds that url as its
 * current media item and is set to play when ready.
 */
package com.lanmetor.ui.video

import android.content.Intent
import com.google.android.exoplayer2.ui.PlayerView
import com.solrolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player screen plays the url it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerActivityTest {

    @Test
    fun playsTheGivenUrl() {
        // Only the media item's uri and playWhenReady are checked, not whether anything plays from
        // this address.
        val url = "http://127.0.0.1:9/house/tour.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("url", url)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent)
        val activity = controller.setup().get()

        // The !! fails the test if the view was never given a player.
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(true, player.playWhenReady)
        controller.destroy()
    }
}
