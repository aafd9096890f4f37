/*
 * Leftmost filter column listing the group-type strings. The one equal to the selected type is
 * drawn red on white; the rest are dark grey on light grey.
 */
package app.filter.areasubway

import app.binding.SubwayGroupTypeBinding
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import com.lanmetor.widget.BaseBindingAdapter
import com.solrolia.app.R

/**
 * 筛选页最左列：商圈 / 地铁 两种类型，选中的一项白底红字，其余灰底黑字。
 */
class AreaGroupListAdapter : BaseBindingAdapter<String, SubwayGroupTypeBinding>(SubwayGroupTypeBinding::inflate) {
    private var selectedGroupType: String? = null

    fun setSelectedGroupType(type: String?) {
        selectedGroupType = type
        // Every row is rebound, so both the newly selected row and the previously selected row
        // change colour.
        notifyDataSetChanged()
    }

    override fun bindItem(holder: BindingViewHolder<SubwayGroupTypeBinding>, binding: SubwayGroupTypeBinding, data: String) {
        val ctx = binding.root.context
        // This is plain string equality, so a null type highlights nothing.
        val selected = data == selectedGroupType
        binding.tvText.text = data
        binding.tvText.setTextColor(ctx.getCompatColor(if (selected) R.color.red_ff3e33 else R.color.black_333333))
        binding.root.setBackgroundColor(ctx.getCompatColor(if (selected) R.color.white else R.color.grey_f7f7f7))
    }
}
