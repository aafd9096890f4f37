/*
 * Builds a home list card for one area's hot sublets: a title and a horizontal list of sublet
 * photos, all driven by a single CommentCard. bindItem fills a fresh SubletPhotoAdapter from the
 * card's sublet_list and attaches a click listener. Both the more link and any photo tap write
 * pageNumber 2 and pageSize 1 into GlobalEvents, and any reaction is left to whatever observes
 * those values.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeAreaSubdistrictItemBinding
import app.binding.ItemHomeSubletBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.ViewBindingAdapter
import density.dp
import app.store.GlobalEvents
import app.util.OnItemClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.widget.BaseBindingAdapter

class HotSubletCardItem(val commentCard: HotSubdistrictListResp.CommentCard) :
    ViewBindingAdapter<ItemHomeSubletBinding>(HotSubletInflater) {

    object HotSubletInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemHomeSubletBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): ItemHomeSubletBinding {
            return ItemHomeSubletBinding.inflate(p1, p2, p3)
        }

    }

    override fun bindItem(
        holder: BindingViewHolder<ItemHomeSubletBinding>,
        views: ItemHomeSubletBinding,
    ) {
        views.apply {
            rvPhotos.apply {
                // A new adapter is set on every bind, so nothing from an earlier bind carries
                // over.
                adapter = SubletPhotoAdapter().apply {
                    replaceData(commentCard.sublet_list)
                    setItemClickListener(SubletItemClickListener())
                }
            }
            title.text = "${commentCard.areaName}热门转租房源"
            moreView.setOnClickListener {
                // Writes the same pair as SubletItemClickListener, so the more link and a photo
                // tap have identical effects.
                GlobalEvents.pageNumber.value = 2
                GlobalEvents.pageSize.value = 1
            }
        }
    }

    class SubletPhotoAdapter :
        BaseBindingAdapter<HotSubdistrictListResp.SubletListItem, HomeAreaSubdistrictItemBinding>(
            SubletPhotoInflater
        ) {

        override fun bindItem(
            holder: BindingViewHolder<HomeAreaSubdistrictItemBinding>,
            binding: HomeAreaSubdistrictItemBinding, item: HotSubdistrictListResp.SubletListItem,
        ) {
            binding.apply {
                ivPhoto.let {
                    // A missing image URL is sent as an empty string, and corners are rounded by 4
                    // dp.
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context)
                            .data(item.subletImg ?: "")
                            .transformations(RoundedCornersTransformation(4.dp))
                            .target(it)
                            .build()
                    )
                }
                tvSubdistrictName.text = item.subdistrictName
                // hireWay "1" labels the rent 整租 and any other value 合租; monthRent 3000 with
                // hireWay "1" shows 整租, two tabs, then ¥3000.
                tvMonthRent.text = if ("1" == item.hireWay) "整租\t\t¥${item.monthRent}" else "合租\t\t¥${item.monthRent}"
            }
        }

        object SubletPhotoInflater :
            Function3<LayoutInflater, ViewGroup?, Boolean, HomeAreaSubdistrictItemBinding> {
            override fun invoke(
                p1: LayoutInflater,
                p2: ViewGroup?,
                p3: Boolean,
            ): HomeAreaSubdistrictItemBinding {
                return HomeAreaSubdistrictItemBinding.inflate(p1, p2, p3)
            }

        }
    }

    class SubletItemClickListener : OnItemClickListener {
        /**
         * The clicked position is ignored, so every photo writes the same values.
         */
        override fun onItemClick(adapter: RecyclerView.Adapter<*>, v: View, position: Int) {
            GlobalEvents.pageNumber.value = 2
            GlobalEvents.pageSize.value = 1
        }
    }
}
