/*
 * Shows each area group's name in the middle column, red when it equals the selected group and
 * dark grey otherwise.
 */
package app.filter.areasubway

import app.binding.ItemFilterAreaSubwayGroupBinding
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import city.model.AreaGroup
import com.solrolia.app.R

/**
 * 商圈模式下的区域组（中间一列），选中的区域组红字。
 */
class AreaGroupDelegate : BaseBindingAdapter<AreaGroup, ItemFilterAreaSubwayGroupBinding>(ItemFilterAreaSubwayGroupBinding::inflate) {
    /**
     * Setting this does not redraw anything; the adapter must be notified.
     */
    private var selectedAreaGroup: AreaGroup? = null

    fun setSelectedAreaGroup(areaGroup: AreaGroup?) {
        selectedAreaGroup = areaGroup
    }

    override fun bindView(holder: BindingViewHolder<ItemFilterAreaSubwayGroupBinding>, binding: ItemFilterAreaSubwayGroupBinding, item: AreaGroup) {
        binding.tvText.text = item.name
        // A null selection equals no item, so every row is dark grey. Because the setter does not
        // redraw, rows bound earlier keep their old colour until they are bound again.
        binding.tvText.setTextColor(binding.root.context.getCompatColor(if (selectedAreaGroup == item) R.color.red_ff3e33 else R.color.black_333333))
    }
}
