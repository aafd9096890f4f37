/*
 * Binds the around items of a subdistrict, each showing an icon loaded with Coil's shared image
 * loader and a text. The icon view's tag stores the last loaded URL so that rebinding the same
 * item skips the load.
 */
package app.ui.subdistrict

import androidx.core.view.isVisible

import coil.imageLoader
import coil.load

import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.widget.BaseBindingAdapter

import app.chat.quicktext.BindingViewHolder

import app.binding.ItemSubdistrictDetailAroundSubBinding

class SubdistrictAroundAdapter : BaseBindingAdapter<SubdistrictDetailResp.AroundItem, ItemSubdistrictDetailAroundSubBinding>(ItemSubdistrictDetailAroundSubBinding::inflate) {

    override fun bindItem(holder: BindingViewHolder<ItemSubdistrictDetailAroundSubBinding>, binding: ItemSubdistrictDetailAroundSubBinding, item: SubdistrictDetailResp.AroundItem) {
        val icon = item.icon
        val imageLoader = binding.ivIcon.context.imageLoader
        // The tag holds the last loaded icon, so the same image is not requested again.
        if (binding.ivIcon.tag != icon) {
            binding.ivIcon.load(icon, imageLoader)
            binding.ivIcon.tag = icon
        }
        // Visibility is set on every bind, outside the tag check, so a null or empty icon hides
        // the view even when no load happens.
        binding.ivIcon.isVisible = !item.icon.isNullOrEmpty()
        binding.tvText.text = item.text
    }
}
