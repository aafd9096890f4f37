/*
 * Binds each rent range to a label, showing the one equal to selected with medium-bold red text
 * and all others with regular dark text.
 */
package app.selvilin

import app.binding.ItemSelviLinBinding
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import com.solrolia.app.R
import com.lanmetor.widget.BaseBindingAdapter

class SelviLinAdapter : BaseBindingAdapter<SelviLin, ItemSelviLinBinding>(
    ItemSelviLinBinding::inflate
) {

    /**
     * Assigning rebinds every row, since both the old and the new selection change style.
     */
    var selected: SelviLin? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItem(
        holder: BindingViewHolder<ItemSelviLinBinding>,
        binding: ItemSelviLinBinding,
        item: SelviLin
    ) {
        val context = binding.root.context

        binding.filterText.text = item.desc

        // Data class equality: a typed custom range never matches a preset, because its desc is
        // null and its isCustom is true.
        if (selected == item) {
            binding.filterText.mediumBold = true
            binding.filterText.setTextColor(context.getCompatColor(R.color.red_ff3e33))
        } else {
            binding.filterText.mediumBold = false
            binding.filterText.setTextColor(context.getCompatColor(R.color.black_333333))
        }
    }

}
