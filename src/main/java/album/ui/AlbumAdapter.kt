/*
 * Shows an album grid in a RecyclerView with two row kinds, a take-photo entry (type 1) and a
 * media thumbnail (type 2), which arrive as ListItem wrappers through submitted lists and are
 * diffed off the main thread. A separate list of MediaItem, given in the constructor or in
 * setItems, holds the current selection, and each thumbnail reads its check state and number from
 * it at bind time. Each row caches its view binding in a view tag, so later binds reuse it. Taps
 * are passed to three optional listeners, each of which gets the adapter, plus the row's position
 * and item where relevant.
 */
package album.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.album.ui.GalleryPhotoItemBinding
import app.album.ui.TakePhotoItemBinding
import album.AlbumViewHolder
import model.ListItem
import media.MediaItem
import com.solrolia.app.R
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The constructor list is the selection in order, not the rows on screen; the rows come from
 * submitList and are read through getItem.
 */
class AlbumAdapter(private var items: List<MediaItem>?) :
    ListAdapter<ListItem<Any>, AlbumViewHolder>(AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<ListItem<Any>>() {
        /**
         * Both checks compare the whole ListItem with equals, so a wrapper that is equal to the
         * old one counts as both the same row and unchanged.
         */
        override fun areItemsTheSame(old: ListItem<Any>, comment: ListItem<Any>): Boolean {
            return old == comment
        }

        override fun areContentsTheSame(old: ListItem<Any>, comment: ListItem<Any>): Boolean {
            return old == comment
        }
    }).build()) {

    override fun getItemViewType(position: Int): Int {
        // A missing item yields type 0, and onCreateViewHolder throws for any type other than 1 or
        // 2.
        return getItem(position)?.type ?: 0
    }

    // View type 1 is the take-photo entry, 2 is a media item
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        when (getItem(position)?.type ?: 0) {
            2 -> {
                // A media row whose data is null is left unbound.
                val itemData = getItem(position)?.data as MediaItem? ?: return
                bindAlbumItem(holder, itemData)
            }
            1 -> {
                // The binding is created once per row view and stored under R.id.viewBinding, so
                // rebinding skips the view lookups.
                val binding =
                    holder.itemView.getTag(R.id.viewBinding) as? TakePhotoItemBinding
                        ?: TakePhotoItemBinding.bind(holder.itemView).also {
                            holder.itemView.setTag(R.id.viewBinding, it)
                        }
                // The listener is set again on every bind, and a null takePhotoListener means the
                // click is only tracked.
                binding.takePhoto.setOnClickListener {
                    takePhotoListener?.onTakePhoto(this@AlbumAdapter)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    fun bindAlbumItem(holder: AlbumViewHolder, itemData: MediaItem) {
        val binding = holder.itemView.getTag(R.id.viewBinding) as? GalleryPhotoItemBinding
            ?: GalleryPhotoItemBinding.bind(holder.itemView).also {
                holder.itemView.setTag(R.id.viewBinding, it)
            }
        Glide.with(holder.itemView.context).load(itemData.path).into(binding.photo)
        binding.play.visibility = if (itemData.mediaType == 2) View.VISIBLE else View.GONE
        // Membership uses equals through indexOf. With selection [a, b, c], binding b gives
        // checked with the label "2", and binding d gives unchecked with an empty label; a null
        // selection counts as unchecked.
        binding.choiceStatus.isChecked = items?.indexOf(itemData)?.let {
            it > -1
        } ?: false
        // Checked items show their 1-based selection order
        binding.choiceStatus.text =
            if (binding.choiceStatus.isChecked) "${(items?.indexOf(itemData) ?: -1) + 1}" else ""
        // The check badge and the rest of the cell go to different listeners. adapterPosition is
        // read at click time, so it reflects moves made since binding and can be
        // RecyclerView.NO_POSITION while the row is being removed.
        binding.choiceStatus.setOnClickListener {
            itemClickListener?.onClick(
                this@AlbumAdapter,
                holder.adapterPosition,
                itemData
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.root.setOnClickListener {
            itemCheckListener?.onCheck(this@AlbumAdapter, holder.adapterPosition, itemData)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return when (viewType) {
            1 -> AlbumViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.baseui_recycle_item_ablum_take_photo, parent, false))
            2 -> AlbumViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.baseui_recycle_item_ablum, parent, false))
            else -> throw IllegalStateException("ItemType=$viewType is not support")
        }
    }

    fun setItems(items: List<MediaItem>?) {
        this.items = items
        // Every row is rebound, with payload true, so check marks and numbers follow the new
        // selection. When there are no rows, nothing is notified.
        if (itemCount <= 0) return
        notifyItemRangeChanged(0, itemCount, true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    // The listeners are read only when a click happens, so they can be set after rows are bound.
    var itemClickListener: OnItemClickListener? = null
    var itemCheckListener: OnItemCheckListener? = null
    var takePhotoListener: OnTakePhotoListener? = null

    companion object

    interface OnTakePhotoListener {
        fun onTakePhoto(adapter: AlbumAdapter)
    }

    interface OnItemClickListener {
        fun onClick(adapter: AlbumAdapter, position: Int, item: MediaItem)
    }

    interface OnItemCheckListener {
        fun onCheck(adapter: AlbumAdapter, position: Int, item: MediaItem)
    }
}
