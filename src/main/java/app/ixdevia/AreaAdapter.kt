/*
 * Lists areas by name, colouring the selected area orange and the rest dark grey. Changing
 * selectedArea redraws every row, and getSelectedPosition reports where that area sits in the
 * data.
 */
package app.ixdevia

import app.chat.quicktext.BindingViewHolder
import androidx.core.content.ContextCompat.getColor
import city.model.Area
import com.solrolia.app.R
import app.binding.ItemQaListAreaBinding
import com.lanmetor.widget.BaseBindingAdapter

/**
 * 区域适配器
 */
class AreaAdapter : BaseBindingAdapter<Area, ItemQaListAreaBinding>(ItemQaListAreaBinding::inflate) {

    var selectedArea : Area? = null
        set(value) {
            // Only a different value triggers the full redraw; assigning the same area again does
            // nothing.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun bindItem(
        holder: BindingViewHolder<ItemQaListAreaBinding>,
        binding: ItemQaListAreaBinding,
        item: Area
    ) {
        binding.tvText.text = item.name
        binding.tvText.setTextColor(
            if (selectedArea == item) {
                getColor(binding.root.context, R.color.color_ff6a39)
            } else {
                getColor(binding.root.context, R.color.black_333333)
            }
        )
    }

    fun getSelectedPosition(): Int {
        if (selectedArea == null) {
            return 0
        }
        val data = data ?: return 0

        // Matches on areaId rather than equality; for ids [a, b, c] with b selected this returns
        // 1, and no selection, no data or no match returns 0.
        return data.withIndex()
            .find { it.value.areaId == selectedArea?.areaId }
            ?.index ?: 0
    }
}
