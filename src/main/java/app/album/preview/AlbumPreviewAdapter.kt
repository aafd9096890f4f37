/*
 * Backs the horizontal strip of thumbnails under the preview, with at most one thumbnail drawn as
 * checked at a time. Lists submitted to the ListAdapter are diffed on a background thread by
 * object identity. selectedPosition decides which thumbnail is checked on every bind.
 * setSelectedPosition changes it and rebinds only the old and new rows. Clicks are forwarded to
 * itemClickListener with the item at the holder's current adapter position, then reported to the
 * analytics click tracker.
 */
package app.album.preview

import album.AlbumViewHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.album.ui.AlbumGalleryPreviewItemBinding
import com.solrolia.app.R
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import media.MediaItem

/**
 * 预览区适配器
 */
class AlbumPreviewAdapter : ListAdapter<
        MediaItem, AlbumViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<MediaItem>() {
        /**
         * Identity is used for both checks. An equal but separately created MediaItem counts as a
         * different item and is removed and reinserted. The same instance is always treated as
         * unchanged.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem === newItem
        }
    }).build()
) {

    // Holds -1 while nothing is selected. Only this one position is bound as checked.
    private var selectedPosition = -1

    var itemClickListener: ItemClickListener? = null
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.baseui_album_preview_gallery, parent, false)
        return AlbumViewHolder(v)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The binding is cached in the view's tag, so bind() runs once per item view rather than
        // on every rebind.
        val binding = holder.itemView.viewBinding
        val item = getItem(position)
        binding.photo.apply {
            checkedColor = ContextCompat.getColor(
                context,
                R.color.baseui_album_galley_checked_color
            )
            Glide.with(context)
                .load(item?.uri)
                .centerCrop()
                .into(this)
            // The checked state is recomputed on every bind, so a recycled view never keeps the
            // check of the row it showed before.
            setChecked(selectedPosition == position)
            setOnClickListener {
                // The position is read at click time, not captured at bind time, because rows may
                // have moved since this view was bound. NO_POSITION, for a removed or pending
                // holder, ignores the click.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClick(
                    this@AlbumPreviewAdapter,
                    getItem(clickedPosition),
                    clickedPosition
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    // For example, going from 2 to 5 notifies rows 2 and 5. Row 2 rebinds unchecked and row 5
    // rebinds checked. Passing -1 clears the selection. The payload is not read by this adapter,
    // so the default payload bind falls back to the full onBindViewHolder.
    fun setSelectedPosition(position: Int) {
        val lastSelectedPosition = selectedPosition
        selectedPosition = position
        if (lastSelectedPosition > -1) {
            notifyItemChanged(lastSelectedPosition, true)
        }
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition, true)
        }
    }

    interface ItemClickListener {
        fun onItemClick(
            adapter: AlbumPreviewAdapter,
            item: MediaItem,
            position: Int
        )
    }

}


/**
 * Binding of the item view, created once and cached in the view's tag.
 */
val View.viewBinding: AlbumGalleryPreviewItemBinding
    get() {
        // The tag key is R.id.viewBinding. A value of any other type there is overwritten.
        val cached = getTag(R.id.viewBinding)
        if (cached is AlbumGalleryPreviewItemBinding) {
            return cached
        }
        val binding = AlbumGalleryPreviewItemBinding.bind(this)
        setTag(R.id.viewBinding, binding)
        return binding
    }
