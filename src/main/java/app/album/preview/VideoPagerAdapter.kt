/*
 * Pages a list of videos, building one VideoView per page with a MediaController attached. Only
 * the page matching viewPager's current item starts playing when created. Neighbouring pages built
 * ahead of time stay stopped. destroyItem stops playback before removing the view. The view
 * doubles as the page key.
 */
package app.album.preview

import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import media.MediaItem

/**
 * 预览区-视频视图适配器
 */

class VideoPagerAdapter(val viewPager: ViewPager, val videos: List<MediaItem>) : PagerAdapter() {

    /**
     * The player is stopped before the view leaves the container, so an off-screen page does not
     * keep playing.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as VideoView).stopPlayback()
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return videos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val videoView = VideoView(context).apply {
            val params = ViewPager.LayoutParams()
            params.gravity = Gravity.CENTER
            container.addView(this, params)
            setVideoURI(videos[position].uri)
            setMediaController(MediaController(context))
            setOnErrorListener { player, what, extra -> onVideoError(player, what, extra) }
            // The tag stores the page index so a view can later be matched to its position.
            tag = position
            if (viewPager.currentItem == position) {
                start()
            }
        }
        return videoView
    }

    /**
     * Returning false leaves the error to VideoView's default handling.
     */
    fun onVideoError(player: MediaPlayer?, what: Int, extra: Int) = false

}
