/*
 * Shows a swipeable pager of videos taken from the album repository and plays only the page in
 * view. createIntent packs the start index and preview mode. onCreate reads them, picks the
 * current or the appended list, keeps only items with mediaType 2, and maps the start index into
 * that filtered list. A page listener updates the counter title, pauses the previous VideoView and
 * starts the new one. It keeps the playing view in videoView so onDestroy can stop it.
 */
package com.elvalio.baseui.album.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import album.AlbumRepository
import app.album.preview.VideoPagerAdapter
import app.album.ui.VideoPlayerBinding
import media.MediaItem

class VideoPlayerActivity: AppCompatActivity() {
    companion object{
        /**
         * Callers should build the intent here, since onCreate reads exactly the "currentIndex"
         * and "previewMode" extras.
         */
        fun createIntent(from: Activity, currentIndex: Int, previewMode: Int): Intent {
            val intent = Intent(from, VideoPlayerActivity::class.java)
            intent.putExtra("currentIndex", currentIndex)
            intent.putExtra("previewMode", previewMode)
            return intent
        }
    }

    /**
     * The VideoView currently playing, or null until a page's view is found.
     */
    private var videoView: VideoView? = null
    private lateinit var views: VideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(views.root)
        views.backButton.setOnClickListener {
            onBackPressed()
        }
        val intent = intent
        var currentIndex = intent?.getIntExtra("currentIndex", 0) ?: 0
        // 判断一下是否显示所有已选资源
        val previewMode = intent?.getIntExtra("previewMode", 1) ?: 1

        // Mode 1 reads currentPhotos and any other value reads appendedPhotos; a null list leaves
        // videoList empty.
        val albumList = if (previewMode == 1) {
            with(AlbumRepository) {
                currentPhotos.value
            }
        } else {
            AlbumRepository.appendedPhotos.value
        }
        val videoList = arrayListOf<MediaItem>()
        // The incoming index counts all items, so it is remapped into the filtered list. With
        // [image, video, image, video] and index 3, the match happens when videoList holds one
        // item, giving 1.
        albumList?.forEachIndexed { index, mediaItem ->
            // 只保留视频资源
            if(mediaItem.mediaType == 2){
                if(currentIndex == index){
                    currentIndex = videoList.size
                }
                videoList.add(mediaItem)
            }
        }
        views.viewPager.adapter = VideoPagerAdapter(views.viewPager, videoList)
        views.viewPager.currentItem = currentIndex
        views.viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            init {
                // Setting currentItem before the listener was added fires no callback, so the
                // first page is selected by hand in a posted task, after layout, when its view can
                // be found.
                views.viewPager.post {
                    onPageSelected(currentIndex)
                }
            }

            override fun onPageSelected(position: Int) {
                views.title.text = "${position + 1}/${videoList.size}"
                // Looks up the page's VideoView by a tag equal to its position. If none is found,
                // nothing starts and videoView becomes null.
                val currentVideo = views.viewPager.findViewWithTag<VideoView>(position)
                if (videoView !== currentVideo) {
                    videoView?.pause()
                }
                currentVideo?.start()
                videoView = currentVideo
            }
        })
    }

    override fun onDestroy() {
        videoView?.stopPlayback()
        super.onDestroy()
    }
}
