/*
 * Binds subdistrict info items into item views through BaseBindingAdapter. It loads a rounded main
 * image and fills in the name, distance and house count. It also shows a collect icon whose icon
 * and tint follow the item's isCollect flag. The collect icon is registered for child-click
 * handling in the base adapter.
 */
package app.ui.subdistrict

import android.view.ViewGroup

import app.binding.ItemAroundSubdistritBinding
import density.dpToPx

import coil.load
import coil.transform.RoundedCornersTransformation

import com.solrolia.app.R
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.widget.BaseBindingAdapter

import app.chat.quicktext.BindingViewHolder

class SubdistrictAdapter : BaseBindingAdapter<SubdistrictDetailResp.SubdistrictInfo, ItemAroundSubdistritBinding>(ItemAroundSubdistritBinding::inflate) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAroundSubdistritBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Registration happens once per created holder rather than on every bind, so a
            // recycled holder is not registered again.
            addOnItemChildChildClickListener(binding.ivCollect)
        }
    }

    override fun bindItem(holder: BindingViewHolder<ItemAroundSubdistritBinding>, binding: ItemAroundSubdistritBinding, item: SubdistrictDetailResp.SubdistrictInfo) {
        holder.binding.apply {
            ivHouse.load(item.mainImage) {
                // The 3dp radius is converted to pixels for Coil's rounded-corner transformation.
                transformations(RoundedCornersTransformation(3.dpToPx()))
            }
            tvName.text = item.subdistrictName
            tvDistance.text = "距当前小区 ${item.distance}m"
            tvHouseCnt.text = "${item.houseCnt}套在租房源"
            // Only isCollect equal to 1 gives the filled icon with the red tint; null or any other
            // value gives the other icon with the light tint. Both branches set the icon and the
            // tint, so a recycled view never keeps the previous item's state.
            if (item.isCollect != null && 1 == item.isCollect) {
                ivCollect.setIcon(R.string.blt_xin_shoucang)
                ivCollect.setTint(holder.binding.layoutItem.context.resources.getColor(R.color.color_ff3e33))
            } else {
                ivCollect.setIcon(R.string.blt_xin_shoucang1)
                ivCollect.setTint(holder.binding.layoutItem.context.resources.getColor(R.color.color_f9f9f9))
            }
        }
    }
}
