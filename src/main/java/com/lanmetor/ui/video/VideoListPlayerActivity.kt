/*
 * Shows a vertical pager of house videos, one ExoPlayer per page, with agent details and ask and
 * call buttons. The view model's video list feeds the adapter, which binds a player and house info
 * to each page. The page transformer makes the centered page's player the current one and plays
 * it, while each page change pauses the old player and asks the view model to load the next two
 * items. The activity pauses and resumes the current player with its own lifecycle and releases
 * every bound player on destroy. Item clicks come back from the adapter to the activity, which
 * either opens a conversation or asks the view model for the agent's number to dial.
 */
package com.lanmetor.ui.video

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.chat.quicktext.BindingViewHolder
import app.chat.ui.ConversationLauncher
import app.util.AppSettings
import app.util.PhoneDialer
import app.util.UserStore
import app.util.createLoadingDialog
import app.util.observeDialog
import coil.load
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.solrolia.app.R
import app.binding.ActivityVideoListPlayerBinding
import app.binding.ItemVideoListPlayerBinding
import com.lanmetor.dto.SubdistrictVideoListResp
import com.lanmetor.widget.BaseBindingAdapter
import dagger.hilt.android.AndroidEntryPoint
import density.dp
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import coil.transform.CircleCropTransformation
import app.view.roundCorners
import toast.ToastUtils

@AndroidEntryPoint
class VideoListPlayerActivity : Hilt_VideoListPlayerActivity(ActivityVideoListPlayerBinding::inflate) {

    private val viewModel: VideoListPlayerViewModel by viewModels()
    private val adapter by lazy { VideoListAdapter(this) }

    /**
     * Player of the page that is currently centered; only the page transformer sets it, and page
     * changes and lifecycle callbacks pause or play it.
     */
    private var player: Player? = null

    /**
     * Adapter position whose player was last started; it begins at -1 so the first page to settle
     * always starts playing.
     */
    private var currentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views.viewPagerVideos.adapter = adapter

        views.viewPagerVideos.setPageTransformer { page, position ->
            if (position == 0f) {
                val pos = views.viewPagerVideos.currentItem
                // Keeps play from being called again on each later transform of the same settled
                // page.
                if (currentPosition != pos) {
                    player = page.findViewById<StyledPlayerView>(R.id.playerView).player!!
                    currentPosition = pos

                    player!!.play()
                }
            }
        }

        views.viewPagerVideos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs before the new page settles, so the old page's player stops before the
                // transformer starts the new one.
                player?.pause()
                // Asks the view model to make sure the items one and two pages ahead are loaded;
                // for example, selecting page 3 requests 4 and 5.
                viewModel.ensureHouseVideoLoaded(position + 1)
                viewModel.ensureHouseVideoLoaded(position + 2)
            }
        })

        //视频列表
        viewModel.videos.observe(this) { list ->
            adapter.slideTipsEnabled = viewModel.hasHouseIds
            // A list of one item replaces the adapter data, but only when that item has a video
            // URL; otherwise a toast is shown and nothing is bound.
            if (list.size <= 1) {
                val url = list.first().houseInfo?.videoInfo?.videoUrl
                if (url.isNullOrEmpty()) {
                    ToastUtils.show("暂未找到视频直播")
                    return@observe
                }

                adapter.replaceData(list)
            } else {
                // A longer list only appends its last element when it outgrows the adapter; for
                // example, with 3 shown and 4 received the fourth is added, and one emission adds
                // at most one item.
                if (list.size > adapter.getItemCount()) {
                    adapter.addItem(list.last())
                }
            }
        }

        //经纪人手机号
        viewModel.agentMobile.observeDialog(this, createLoadingDialog()) { item, _ ->
            val mobile = item?.operatorConnect
            // A null or blank number shows a toast instead of dialing.
            if (mobile.isNullOrBlank()) {
                ToastUtils.show("号码为空")
            } else {
                with(PhoneDialer) { dialPhone(mobile) }
            }
        }

        //loading状态
        viewModel.loading.observe(this) { show ->
            views.progressBar.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        adapter.setItemClickListener { view, item ->
            when (view.id) {
                R.id.flAsk -> {
                    val userId = item.operatorInfo?.agencyUserId ?: ""
                    val videoEntrance = viewModel.videoEntrance
                    // The scene message is sent only when the view model has a non-empty video
                    // entrance, but the conversation opens either way.
                    if (!videoEntrance.isNullOrEmpty()) {
                        viewModel.sendImMsgByScene(
                            userId, null, null, houseId = item.houseInfo?.houseId,
                            areaId = item.houseInfo?.areaId, videoEntrance = videoEntrance
                        )
                    }

                    // Area and house ids travel to the conversation as extras; a missing agency
                    // user id becomes an empty string.
                    val ext = Bundle()
                    ext.putString("areaId", item.houseInfo?.areaId)
                    ext.putString("houseId", item.houseInfo?.houseId)
                    ConversationLauncher.openConversation(this, userId, ext)
                }

                R.id.flCall -> {
                    // Login is required before querying the number only for an item whose operator
                    // id is "0".
                    if (item.operatorInfo?.operatorId == "0" && !UserStore.isLoggedIn) {
                        ToastUtils.show("请先登录")
                        return@setItemClickListener
                    }

                    viewModel.queryAgentMobile(
                        item.operatorInfo?.operatorId ?: "",
                        item.operatorInfo?.agencyUserId ?: "",
                        item.houseInfo?.houseId,
                        null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Players are released before the activity's own teardown runs.
        adapter.releaseAll()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        player?.pause()
    }

    override fun onResume() {
        super.onResume()

        player?.play()
    }

    private class VideoListAdapter(
        private val activity: Activity
    ) : BaseBindingAdapter<SubdistrictVideoListResp, ItemVideoListPlayerBinding>(ItemVideoListPlayerBinding::inflate) {

        var slideTipsEnabled: Boolean = false

        /**
         * Every player the adapter has bound. It is a set, so rebinding a view with the same
         * player does not add it twice, and releaseAll walks it.
         */
        private val players = mutableSetOf<ExoPlayer>()

        private var itemClickListener: ((View, SubdistrictVideoListResp) -> Unit)? = null

        fun setItemClickListener(itemClickListener: (View, SubdistrictVideoListResp) -> Unit) {
            this.itemClickListener = itemClickListener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ItemVideoListPlayerBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)

            // Corners are rounded once per created holder rather than on every bind.
            holder.binding.ivCover.roundCorners(radius = 2.dp)

            return holder
        }

        private fun createPlayer(activity: Activity): ExoPlayer {
            val defaultTrackSelector = DefaultTrackSelector(activity)

            return ExoPlayer.Builder(activity)
                .setTrackSelector(defaultTrackSelector)
                .build()
        }

        private fun bindPlayer(binding: ItemVideoListPlayerBinding, item: SubdistrictVideoListResp): ExoPlayer {
            val playerView = binding.playerView
            playerView.controllerAutoShow = false
            // Each page view keeps its own player across rebinds, and a player is built only the
            // first time the view is bound.
            if (playerView.player == null) {
                playerView.player = createPlayer(activity)
            }

            val player = playerView.player as ExoPlayer
            player.apply {
                players.add(this)
                repeatMode = Player.REPEAT_MODE_ALL
            }

            // Without a video URL the player is returned as it is, leaving its tag and media
            // untouched.
            val url = item.houseInfo?.videoInfo?.videoUrl ?: return player
            // The view's tag holds the URL already prepared, so rebinding the same URL keeps
            // playback going; a recycled view with a different URL is stopped and reloaded.
            if (playerView.tag != url) {
                playerView.tag = url
                player.stop()
                //播放渠道
                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .build()
                if (url.toHttpUrlOrNull()?.pathSegments?.last()?.endsWith(".m3u8") == true) {
                    val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(null)
                    val dataSourceFactory = DefaultDataSource.Factory(activity, httpDataSourceFactory)
                    val hlsMediaSource =
                        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                    //设置播放渠道
                    player.setMediaSource(hlsMediaSource)
                } else {
                    player.setMediaItem(mediaItem)
                }
                // Prepares without playing; playback starts when the page transformer settles on
                // this page.
                player.prepare()
            }

            return player
        }

        @SuppressLint("SetTextI18n")
        override fun bindItem(
            holder: BindingViewHolder<ItemVideoListPlayerBinding>, binding: ItemVideoListPlayerBinding, item: SubdistrictVideoListResp
        ) {
            bindPlayer(binding, item)

            // The slide tip appears only on the first page and only while the persistent flag is
            // unset, and it hides itself after 3000 ms.
            if (holder.bindingAdapterPosition == 0) {
                if (slideTipsEnabled && AppSettings.hasShowVideoSlideTips != true) {
                    binding.tvSlideTips.visibility = View.VISIBLE
                    // The flag is set at once, so later binds of page 0 hide the tip.
                    AppSettings.hasShowVideoSlideTips = true
                    binding.root.postDelayed({
                        binding.tvSlideTips.visibility = View.GONE
                    }, 3000L)
                } else {
                    binding.tvSlideTips.visibility = View.GONE
                }
            } else {
                binding.tvSlideTips.visibility = View.GONE
            }

            val operatorInfo = item.operatorInfo
            binding.ivAvatar.load(operatorInfo?.headImg.orEmpty()) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            binding.tvNickname.setText(operatorInfo?.nickname)
            // A missing score shows as 0 followed by the unit.
            binding.tvScore.setText("${operatorInfo?.agentScore ?: 0}分")

            val houseInfo = item.houseInfo
            binding.ivCover.load(houseInfo?.videoInfo?.videoCoverUrl.orEmpty())
            // A hire way of "1" picks the first label, and anything else, including null, picks
            // the second; the subdistrict name follows.
            binding.tvHireWay.setText("${if (houseInfo?.hireWay == "1") "整租" else "合租"} ${houseInfo?.subdistrictName}")
            binding.tvMonthRent.setText(houseInfo?.monthRent)

            // Both buttons forward the clicked view and the item, and the activity tells them
            // apart by view id.
            binding.flAsk.setOnClickListener {
                this.itemClickListener?.invoke(it, item)
            }
            binding.flCall.setOnClickListener {
                this.itemClickListener?.invoke(it, item)
            }
        }

        /**
         * Stops and releases every player bound so far; the players stay in the set afterwards.
         */
        fun releaseAll() {
            players.forEach {
                it.stop()
                it.release()
            }
        }
    }
}
