/*
 * Supplies ViewPager pages for a list of subdistrict images: each page is inflated from a layout,
 * its image is loaded asynchronously through Coil, and a play icon is shown when the entry is a
 * video. Tapping the image of a video entry opens the video player activity, passing the
 * subdistrict id only when it is not empty. Pages are added to the container when created and
 * removed when destroyed, and the page view itself serves as the pager's key object.
 */
package app.ui.subdistrict

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.solrolia.app.R
import com.lanmetor.dto.SubdistrictImage
import com.lanmetor.ui.video.VideoListPlayerActivity
import com.lanmetor.widget.IconView

class SubdistrictPhotoAdapter(
    val context: Context,
    val subdistrictId: String,
    val images: List<SubdistrictImage>?,
) : PagerAdapter() {
    /**
     * A null image list gives zero pages, so no page is instantiated for it.
     */
    override fun getCount(): Int = images?.size ?: 0

    /**
     * This holds because instantiateItem returns the inflated page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val from = LayoutInflater.from(context)
        // attachToRoot is false because the page is added to the container explicitly below.
        val photoView = from.inflate(R.layout.item_subdistrict_photo, container, false)

        val ivContent = photoView.findViewById<ImageView>(R.id.ivContent)
        val ivPlayVideo = photoView.findViewById<IconView>(R.id.ivPlayVideo)

        val imageUrl = images?.get(position)?.imageUrl
        ivContent.context.imageLoader.enqueue(
            ImageRequest.Builder(ivContent.context)
                .data(imageUrl)
                .target(ivContent)
                .build(),
        )
        ivPlayVideo.visibility =
            if (images?.get(position)?.isVideo == true) View.VISIBLE else View.GONE
        ivContent.setOnClickListener {
            onPhotoClick(position, it)

        }
        container.addView(photoView)
        return photoView
    }

    fun SubdistrictPhotoAdapter.onPhotoClick(position: Int, it: View) {
        // Tapping a non-video entry does nothing.
        images?.get(position)?.let {
            if (it.isVideo) {
                context.startActivity(Intent(context, VideoListPlayerActivity::class.java).apply {
                    subdistrictId.takeIf { it.isNotEmpty() }?.let {
                        putExtra("subdistrictId", it)
                    }
                })
            }
        }
    }
}
