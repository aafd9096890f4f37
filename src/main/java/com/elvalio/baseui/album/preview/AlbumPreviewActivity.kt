/*
 * Shows a full-screen pager over a list of media items with a horizontal strip of thumbnails for
 * the selected items beneath it. All state lives in the view model: the source list, the selected
 * list, the current index and the original-quality flag. Pager swipes and thumbnail taps only
 * write the current index, and observers of that index move the pager, update the title and
 * selection badge, and highlight the matching thumbnail. Selection changes flow back the same way,
 * refreshing the badge, the thumbnail strip and the submit button's label.
 */
package com.elvalio.baseui.album.preview

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.album.preview.AlbumPagerAdapter
import app.album.preview.AlbumPreviewAdapter
import app.album.preview.AlbumPreviewViewModel2
import app.album.ui.AlbumPreviewBinding
import media.MediaItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Also acts as the click listener for the submit, original-quality, selection-badge and back
 * views, dispatching on which view was clicked.
 */
class AlbumPreviewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Shows only the selected items; its positions follow the selected list, not the source list.
     */
    private val thumbnailAdapter = AlbumPreviewAdapter()

    private lateinit var binding: AlbumPreviewBinding
    /**
     * Set once in onCreate before any observer is registered; the later code assumes it is
     * non-null.
     */
    private var viewModel: AlbumPreviewViewModel2? = null
    private lateinit var adapter: AlbumPagerAdapter

    companion object {

        fun createIntent(
            from: Activity,
            index: Int,
            chooseType: Int,
            previewMode: Int,
        ): Intent {
            val intent = Intent(from, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", index)
            intent.putExtra("previewMode", previewMode)
            intent.putExtra("chooseType", chooseType)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets content draw behind the system bars so the preview can fill the screen; older
        // versions get no change to the window.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.statusBarColor = Color.TRANSPARENT
                // Content now sits under the bars, so the toolbar and the bottom buttons must be
                // moved clear of them.
                applyBarPadding()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                applyBarPadding()
            }
        }

        binding.submit.setOnClickListener(this)
        binding.useOriginal.setOnClickListener(this)
        binding.choiceStatus.setOnClickListener(this)

        // Must run before the pager adapter is built, because the adapter takes the source list
        // from the view model.
        viewModel = createViewModel(savedInstanceState)
        // The pager receives the source list as it is at this point; later changes to that list
        // are not passed to this adapter here.
        adapter = AlbumPagerAdapter(viewModel!!.sourceItems.value)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = viewModel?.currentIndex?.value ?: 0

        binding.gallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.gallery.addItemDecoration(ItemSpacingDecoration())
        binding.gallery.adapter = thumbnailAdapter
        thumbnailAdapter.itemClickListener = object : AlbumPreviewAdapter.ItemClickListener {
            override fun onItemClick(adapter: AlbumPreviewAdapter, albumFile: MediaItem, position: Int) {
                // Maps a tapped thumbnail back to its position in the source list; a tapped item
                // missing from that list leaves the current index unchanged.
                viewModel?.sourceItems?.value?.indexOf(albumFile)
                    ?.let { if (it > -1) viewModel?.currentIndex?.value = it }
            }
        }

        // Title is 1-based, so position 2 of 10 items shows "3/10"; the badge shows the item's
        // 1-based order in the selection.
        viewModel?.currentIndex?.observe(this, { position ->
            val size = viewModel?.sourceItems?.value?.size ?: 0
            binding.title.text = "${position + 1}/$size"

            val file = viewModel?.sourceItems?.value?.get(position) ?: return@observe
            val index = viewModel?.selectedItems?.value?.indexOf(file) ?: -1
            if (index > -1) {
                binding.choiceStatus.text = (index + 1).toString()
                binding.choiceStatus.isChecked = true
            } else {
                binding.choiceStatus.text = null
                binding.choiceStatus.isChecked = false
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping only updates the view model; the observers below do the rest.
                viewModel?.currentIndex?.value = position
            }
        })
        viewModel?.currentIndex?.observe(this, { position ->
            if (binding.viewPager.currentItem != position) {
                binding.viewPager.setCurrentItem(position, false)
            }

            // Highlights the current item's thumbnail only if it is selected; -1 clears the
            // highlight.
            val index = findSelectedIndex(position)
            if (index > -1) {
                binding.gallery.smoothScrollToPosition(index)
                thumbnailAdapter.setSelectedPosition(index)
            } else {
                thumbnailAdapter.setSelectedPosition(-1)
            }
        })

        // Sets the initial state directly, then keeps it in sync through the observer.
        binding.useOriginal.isChecked = viewModel?.visible?.value ?: false
        viewModel?.visible?.observe(this, {
            binding.useOriginal.isChecked = it
        })

        updateFinishButton(viewModel?.selectedItems?.value)
        viewModel?.selectedItems?.observe(this, { items: List<MediaItem>? ->
            updateFinishButton(items)
        })

        // load data
        thumbnailAdapter.submitList(viewModel?.selectedItems?.value)
        viewModel?.selectedItems?.observe(this, { items: List<MediaItem>? ->
            thumbnailAdapter.submitList(items)
        })
        // Recomputes the badge because a selection change can renumber the current item: with A, B
        // and C selected and C showing "3", deselecting A makes it "2".
        viewModel?.selectedItems?.observe(this, { items: List<MediaItem>? ->
            val position = viewModel?.currentIndex?.value ?: return@observe
            val file = viewModel?.sourceItems?.value?.get(position) ?: return@observe
            val index = viewModel?.selectedItems?.value?.indexOf(file) ?: -1
            if (index > -1) {
                binding.choiceStatus.text = (index + 1).toString()
                binding.choiceStatus.isChecked = true
            } else {
                binding.choiceStatus.text = null
                binding.choiceStatus.isChecked = false
            }
            // Passes a new ArrayList, so the adapter gets a different list instance from the one
            // the view model holds.
            thumbnailAdapter.submitList(ArrayList(items ?: emptyList()))
        })

        binding.backButton.setOnClickListener(this)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun applyBarPadding() {
        binding.toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        (binding.useOriginal.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += getNavigationBarHeight()
        (binding.submit.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += getNavigationBarHeight()
    }

    private fun createViewModel(savedInstanceState: Bundle?): AlbumPreviewViewModel2 {
        // Intent extras are read only on first creation, with defaults of 0, 2 and 1; on
        // recreation the view model is requested without the factory.
        return if (savedInstanceState == null) {
            val currentIndex = intent.getIntExtra("currentIndex", 0)
            val previewMode = intent.getIntExtra("previewMode", 2)
            val chooseType = intent.getIntExtra("chooseType", 1)
            val factory = AlbumPreviewViewModel2.ViewModelFactory(previewMode, chooseType, currentIndex)
            ViewModelProvider(this, factory).get(AlbumPreviewViewModel2::class.java)
        } else {
            ViewModelProvider(this).get(AlbumPreviewViewModel2::class.java)
        }
    }

    /**
     * Returns the position in the selected list of the source item at the given index, or -1 if it
     * is not selected.
     */
    private fun findSelectedIndex(index: Int): Int {
        val selected = viewModel?.sourceItems?.value?.get(index) ?: return -1
        val i = viewModel?.selectedItems?.value?.indexOf(selected) ?: return -1
        return if (i > -1) i else -1
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Matches by view identity; clicks on any other view do nothing except the tracking call
        // below.
        when (v) {
            binding.useOriginal -> viewModel?.toggleVisible()
            binding.choiceStatus -> viewModel!!.toggleSelection()
            binding.submit -> {
                // Returns OK with no result intent.
                setResult(RESULT_OK)
                finish()
            }
            binding.backButton -> onBackPressed()
        }

        // Runs after every click, whether or not a branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun getNavigationBarHeight(): Int {
        val resources = resources
        // Reads the platform's own dimension resource; returns 0 when the platform does not define
        // it.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun getStatusBarHeight(): Int {
        // Used as the toolbar's top padding so the title stays below the status bar.
        val resources = this.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun updateFinishButton(selected: List<MediaItem>?) {
        // A null or empty selection disables submit; three selected items show "完成(3)".
        val empty = selected.isNullOrEmpty()
        binding.submit.isEnabled = !empty
        binding.submit.text = if (empty) "完成" else "完成(${selected?.size})"
    }
}
