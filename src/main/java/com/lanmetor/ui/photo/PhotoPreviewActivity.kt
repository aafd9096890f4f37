/*
 * Shows a full-screen, swipeable gallery of image URIs read from saved state, opening at a chosen
 * index with an "n/total" label. The ViewModel supplies the list and start index, the adapter
 * loads each URI into its page through Coil, and a page-change callback keeps the label in step
 * with the visible page.
 */
package com.lanmetor.ui.photo

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import coil.imageLoader
import coil.request.ImageRequest
import app.binding.PhotoPreviewBinding
import app.binding.ViewPager2ItemPhotoPreviewBinding
import com.lanmetor.widget.BaseBindingAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.applyStyle
import app.chat.quicktext.BindingViewHolder

@AndroidEntryPoint
class PhotoPreviewActivity :
    Hilt_PhotoPreviewActivity<PhotoPreviewBinding>(PhotoPreviewBinding::inflate) {
    private val viewModel by viewModels<PhotoPreviewViewModel>()
    private val adapter: PhotoAdapter = PhotoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so the value is already set when the base
        // class's onCreate runs.
        edgeToEdgeEnabled = false
        super.onCreate(savedInstanceState)
        with(views) {
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The label is 1-based, so position 2 of five photos shows "3/5"; a null list
                    // shows a total of 0.
                    tvIndex.text = "${position + 1}/${viewModel.photos?.size ?: 0}"
                }
            })
            // Keep the index label clear of the navigation bar
            tvIndex.applyStyle { v, insets ->
                val navigationHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationHeight)
                insets
            }
            adapter.replaceData(viewModel.photos)
            // The pager only jumps when the index is inside the list; with three photos, an index
            // of 3 is skipped and the pager stays on the first page.
            if ((viewModel.photos?.size ?: 0) > viewModel.currentIndex) {
                // Passing false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(viewModel.currentIndex, false)
            }
            // This sets the label for the first page shown, and reading currentItem makes it match
            // whether or not the jump above happened.
            tvIndex.text = "${viewPager.currentItem + 1}/${(viewModel.photos?.size ?: 0)}"
        }
    }


    class PhotoAdapter() :
        BaseBindingAdapter<Uri, ViewPager2ItemPhotoPreviewBinding>(
            ViewPager2ItemPhotoPreviewBinding::inflate
        ) {

        override fun bindItem(
            holder: BindingViewHolder<ViewPager2ItemPhotoPreviewBinding>,
            binding: ViewPager2ItemPhotoPreviewBinding,
            item: Uri
        ) {
            val imageView = holder.binding.photo
            // The load is queued asynchronously on the context's shared image loader and drawn
            // into this page's view when it finishes.
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context).data(item).target(imageView).build()
            )

        }
    }

}
