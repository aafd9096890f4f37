/*
 * Lists area groups by name for the region picker. The row equal to selectedRegion is drawn in
 * color_ff6a39, and the rest in dark grey.
 */
package app.ixdevia

import app.binding.ItemQaListAreaGroupFilterBinding
import app.chat.quicktext.BindingViewHolder
import androidx.core.content.ContextCompat.getColor
import city.model.AreaGroup
import com.lanmetor.widget.BaseBindingAdapter
import com.solrolia.app.R

/**
 * 选择租住地区的弹层里的区域列表：点中的区域高亮，确认时取 selectedRegion。
 */
class RegionAdapter :
    BaseBindingAdapter<AreaGroup, ItemQaListAreaGroupFilterBinding>(ItemQaListAreaGroupFilterBinding::inflate) {

    /**
     * Readable from outside but changed only through selectRegion, so each change redraws the
     * list.
     */
    var selectedRegion: AreaGroup? = null
        private set

    fun selectRegion(region: AreaGroup?) {
        selectedRegion = region
        // Rebinds every row so the old highlight clears as the new one appears; null clears all
        // highlights.
        notifyDataSetChanged()
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemQaListAreaGroupFilterBinding>,
        binding: ItemQaListAreaGroupFilterBinding,
        data: AreaGroup
    ) {
        val ctx = binding.root.context
        binding.tvText.text = data.name
        // The selected region is found by equals, as in AreaGroupAdapter.
        binding.tvText.setTextColor(getColor(ctx, if (data == selectedRegion) R.color.color_ff6a39 else R.color.black_333333))
    }
}
