/*
 * Shows city names as a list where one row at a time is highlighted. bindItem compares each
 * holder's layout position with checkedPosition to choose red text on a light red rounded
 * background or gray text on a gray one. setCheckedPosition moves the highlight by redrawing only
 * the newly chosen and the previously chosen rows.
 */
package ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.solrolia.app.R
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.widget.BaseBindingAdapter
import app.binding.ItemChoicePriceBinding
import density.dp
import drawable.DrawableBuilder
import app.util.getCompatColor
import app.chat.quicktext.BindingViewHolder

class BusinessCityAdapter : BaseBindingAdapter<BusinessCityResp, ItemChoicePriceBinding>(ItemChoicePriceBinding::inflate) {
    private var previousPosition = 0
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var checkedPosition = 0
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemChoicePriceBinding> {
        // Both drawables are rebuilt on each holder creation. bindItem reads these lateinit
        // fields, so they must exist before any bind.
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
        item: BusinessCityResp
    ) {
        binding.tvContent.text = item.cityName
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
     * Example: with row 0 checked, setCheckedPosition(3) refreshes rows 3 and 0, then records 3 as
     * previous for the next change.
     */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyItemChanged(checkedPosition)
        notifyItemChanged(previousPosition)
        previousPosition = checkedPosition
    }
}
