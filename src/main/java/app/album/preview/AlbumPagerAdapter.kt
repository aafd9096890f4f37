/*
 * Shows one full-size image page per media item in a ViewPager, loading each item's uri into an
 * inflated ImageView with Glide. instantiateItem adds the page to the container and returns the
 * view itself as the page key. isViewFromObject matches by identity and destroyItem removes that
 * same view.
 */
package app.album.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.solrolia.app.R
import com.bumptech.glide.Glide
import media.MediaItem

/**
 * 图片预览区适配器
 */

class AlbumPagerAdapter(val items: List<MediaItem?>?) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null list gives zero pages. A null entry is still counted, and its page loads a null uri.
     */
    override fun getCount() = items?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val itemView: View = inflater.inflate(R.layout.baseui_pager_album_preview, container, false)
        val ivPhoto = itemView.findViewById<ImageView>(R.id.ivPhoto)
        Glide.with(container.context)
            .load(items?.get(position)?.uri)
            .into(ivPhoto)
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so reference equality
        // identifies it.
        return view === any
    }

}
