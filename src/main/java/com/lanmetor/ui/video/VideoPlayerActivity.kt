/*
 * Plays one video whose url comes from VideoPlayerViewModel. An ExoPlayer is built once in
 * onCreate and tied to the activity lifecycle. onPause pauses only a player that is meant to be
 * playing and records that in playWhenResumed, which onResume uses to restart it. onDestroy
 * releases the player. When there is no url no player is created, and the later null-safe calls do
 * nothing.
 */
package com.lanmetor.ui.video

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import androidx.core.view.WindowInsetsControllerCompat
import app.binding.VideoPlayerBinding
import com.lanmetor.base.BaseViewBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.lanmetor.base.BaseViewBindingActivity as BaseActivity

@AndroidEntryPoint
class VideoPlayerActivity : BaseViewBindingActivity<VideoPlayerBinding>(VideoPlayerBinding::inflate) {

    val viewModel by viewModels<VideoPlayerViewModel>()

    private var player: ExoPlayer? = null
    /**
     * Set only when onPause stopped active playback, so a video the user paused stays paused on
     * return.
     */
    private var playWhenResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (player?.playWhenReady == true) {
            player?.pause()
            playWhenResumed = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (playWhenResumed) {
            player?.play()
            playWhenResumed = false
        }
    }

    private fun initPlayer() {
        // Without a url the screen stays empty and player remains null.
        val url = viewModel.url ?: return
        // Light status bar icons over the black player
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        // Used for every non-HLS url through setMediaItem.
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultHttpDataSource.Factory())
        val player = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build()
        views.playerView.player = player
        val mediaItem = MediaItem.Builder().setUri(url).build()
        // HLS is detected from the last path segment, so the query string is ignored. A url that is
        // not http or https is played as a plain media item.
        if (url.toHttpUrlOrNull()?.pathSegments?.last()?.endsWith(".m3u8") == true) {
            // HLS gets its own source factory instead of the default media source factory.
            val dataSourceFactory = DefaultDataSource.Factory(this, DefaultHttpDataSource.Factory().setUserAgent(null))
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player.setMediaSource(mediaSource)
        } else {
            player.setMediaItem(mediaItem)
        }
        // Playback begins as soon as prepare has buffered enough; this flag is also what onPause
        // checks.
        player.playWhenReady = true
        player.prepare()
        // Assigned only after setup, so player is either prepared or null.
        this.player = player
    }

    private fun releasePlayer() {
        // Clearing the field makes a second call a no-op.
        player?.also {
            it.release()
            player = null
        }
    }
}
