/*
 * Shows tag strings as bordered buttons and colours the border and text of any item equal to
 * selected in the highlight colour, leaving the others grey.
 */
package app.im.operatorcheck

import android.graphics.drawable.GradientDrawable
import app.binding.ItemImMessageCheckTagChoiceBinding
import app.chat.quicktext.BindingViewHolder
import density.dp
import app.util.getCompatColor as getColorCompat
import com.solrolia.app.R
import com.lanmetor.widget.BaseBindingAdapter
import kotlin.math.roundToInt

class CheckedTagAdapter : BaseBindingAdapter<String, ItemImMessageCheckTagChoiceBinding>(
    { i, p, s -> ItemImMessageCheckTagChoiceBinding.inflate(i, p, s) }
) {
    /**
     * 设置选中的每一项
     */
    var selected: String? = null
        set(v) {
            field = v
            // Every row is rebound, since the previously marked item and the new one can sit
            // anywhere in the list.
            notifyDataSetChanged()
        }

    override fun bindItem(
        holder: BindingViewHolder<ItemImMessageCheckTagChoiceBinding>, binding: ItemImMessageCheckTagChoiceBinding,
        item: String
    ) {
        binding.tvText.text = item
        // Only a GradientDrawable background gets its border recoloured; the text colour is set
        // either way.
        val drawable = binding.root.background as? GradientDrawable
        if (drawable != null) {
            // The match is by string equality, so duplicate tags equal to selected are all marked.
            val strokeColor = if (item == selected) {
                binding.root.context.getColorCompat(R.color.color_ff6a39)
            } else {
                binding.root.context.getColorCompat(R.color.grey_eeeeee)
            }
            // The stroke is half a dp rounded to pixels: at density 3 that is 1.5, which rounds to
            // 2 px.
            drawable.setStroke(0.5f.dp.roundToInt(), strokeColor)
        }

        binding.tvText.setTextColor(
            if (item == selected) {
                binding.root.context.getColorCompat(R.color.color_ff6a39)
            } else {
                binding.root.context.getColorCompat(R.color.gray_666666)
            }
        )
    }
}
