/*
 * Binds Area rows of a single-choice list: the row equal to selectedArea gets red_ff3e33 text,
 * tint and the blt_duihao_gouxuan icon, and every other row gets black_333333 and blt_danxuan1.
 */
package app.filter.areasubway

import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import city.model.Area
import com.solrolia.app.R
import app.binding.SubwaySubitemBinding

class AreaItemAdapter : BaseBindingAdapter<Area, SubwaySubitemBinding>(SubwaySubitemBinding::inflate) {
    /**
     * Matched with equals; changing it redraws nothing until the owner notifies the adapter.
     */
    var selectedArea: Area? = null

    override fun bindView(holder: BindingViewHolder<SubwaySubitemBinding>, binding: SubwaySubitemBinding, item: Area) {
        val ctx = binding.root.context
        binding.tvText.text = item.name
        binding.tvText.setTextColor(if (selectedArea == item) ctx.getCompatColor(R.color.red_ff3e33) else ctx.getCompatColor(R.color.black_333333))
        // Both branches set icon and tint because recycled rows would otherwise keep their
        // previous state.
        if (selectedArea == item) {
            binding.iconChecked.setIcon(R.string.blt_duihao_gouxuan)
            binding.iconChecked.setTintRes(R.color.red_ff3e33)
        } else {
            binding.iconChecked.setIcon(R.string.blt_danxuan1)
            binding.iconChecked.setTintRes(R.color.black_333333)
        }
    }
}
