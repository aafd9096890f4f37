/*
 * Renders each SelviLin's desc as a choice chip with a single highlighted row. The row whose
 * layout position equals checkedPosition gets red text over a light red rounded background; every
 * other row gets gray text over gray. Selection changes repaint only two rows.
 */
package ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.solrolia.app.R
import com.lanmetor.widget.BaseBindingAdapter
import app.binding.ItemChoicePriceBinding
import density.dp
import drawable.DrawableBuilder
import app.selvilin.SelviLin
import app.util.getCompatColor
import app.chat.quicktext.BindingViewHolder

class ChoicePriceAdapter: BaseBindingAdapter<SelviLin, ItemChoicePriceBinding>(ItemChoicePriceBinding::inflate) {
    /**
     * Last highlighted row, kept so the next selection can repaint it as unchecked.
     */
    private var previousPosition = 0
    private var checkedPosition = 0
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemChoicePriceBinding> {
        // Drawables are created for each new holder before super builds it, since binding needs
        // them initialized.
        initBackgrounds(parent.context)
        return super.onCreateViewHolder(parent, viewType)
    }

    private fun initBackgrounds(context: Context) {
        checkedBackground =
            DrawableBuilder().solidColor(context.getCompatColor(R.color.red_ffedec)).cornerRadius(4.dp)
                .build()
        uncheckedBackground =
            DrawableBuilder().solidColor(context.getCompatColor(R.color.color_f3f3f3)).cornerRadius(4.dp)
                .build()
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemChoicePriceBinding>,
        binding: ItemChoicePriceBinding,
        item: SelviLin
    ) {
        binding.tvContent.text = item.desc
        if (holder.layoutPosition == checkedPosition) {
            binding.tvContent.run {
                background = checkedBackground
                setTextColor(context.getCompatColor(R.color.color_ff3e33))
            }
        } else {
            binding.tvContent.run {
                background = uncheckedBackground
                setTextColor(context.getCompatColor(R.color.gray_666666))
            }
        }
    }

    /**
     * Re-selecting the current row notifies it twice and leaves previousPosition unchanged. For
     * example, 2 then 2 refreshes row 2 twice.
     */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyItemChanged(checkedPosition)
        notifyItemChanged(previousPosition)
        previousPosition = checkedPosition
    }
}
