/*
 * Shows each subway line's name in the middle column, red when it equals the selected line and
 * dark grey otherwise.
 */
package app.filter.areasubway

import app.binding.ItemFilterAreaSubwayGroupBinding
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import city.model.SubwayLine
import com.solrolia.app.R

/**
 * 地铁模式下的线路（中间一列），选中的线路红字。
 */
class SubwayGroupDelegate : BaseBindingAdapter<SubwayLine, ItemFilterAreaSubwayGroupBinding>(ItemFilterAreaSubwayGroupBinding::inflate) {
    /**
     * Setting this does not redraw anything; the adapter must be notified.
     */
    private var selectedSubwayLine: SubwayLine? = null

    fun setSelectedSubwayLine(subwayLine: SubwayLine?) {
        selectedSubwayLine = subwayLine
    }

    override fun bindView(holder: BindingViewHolder<ItemFilterAreaSubwayGroupBinding>, binding: ItemFilterAreaSubwayGroupBinding, item: SubwayLine) {
        binding.tvText.text = item.name
        // A null selection matches no line, so all rows stay dark grey. The comparison uses equals
        // rather than identity.
        binding.tvText.setTextColor(binding.root.context.getCompatColor(if (selectedSubwayLine == item) R.color.red_ff3e33 else R.color.black_333333))
    }
}
