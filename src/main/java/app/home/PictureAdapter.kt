/*
 * Shows a list of image URL strings, one picture per row. Each row gets 6 dp rounded corners when
 * its holder is created, and on bind the URL is loaded into ivPic through Coil's shared image
 * loader.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemHouseDetailBinding
import app.chat.quicktext.BindingViewHolder
import density.dp
import app.view.roundCorners
import coil.Coil
import coil.request.ImageRequest
import com.lanmetor.widget.BaseBindingAdapter

class PictureAdapter :
    BaseBindingAdapter<String, ItemHouseDetailBinding>(PictureInflater) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemHouseDetailBinding> {
        // Rounding happens once per holder rather than once per bind, so recycled rows keep it.
        val binding = super.onCreateViewHolder(parent, viewType)
        binding.itemView.roundCorners(6.dp)
        return binding
    }


    override fun bindItem(
        holder: BindingViewHolder<ItemHouseDetailBinding>,
        binding: ItemHouseDetailBinding,
        item: String,
    ) {
        binding.ivPic.let {
            // Each URL string is enqueued as a request that targets ivPic, with no placeholder or
            // error image set.
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).data(item).target(it).build()
            )
        }
    }

    object PictureInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemHouseDetailBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): ItemHouseDetailBinding {
            return ItemHouseDetailBinding.inflate(p1, p2, p3)
        }

    }
}
