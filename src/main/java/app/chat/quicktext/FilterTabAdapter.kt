/*
 * Binds filter tab labels into a list, showing the selected tab, and any tab flagged isHighList,
 * in the red color and all other tabs in the black one. In percent mode each label is centered and
 * weighSum is set to the item count, so the tabs share the row's width.
 */
package app.chat.quicktext

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import com.solrolia.app.R
import app.binding.FilterTabItemBinding
import com.lanmetor.widget.BaseBindingAdapter

class FilterTabAdapter(private val percentMode: Boolean): BaseBindingAdapter<FilterTabItem, FilterTabItemBinding>(FilterTabItemBinding::inflate) {

    /**
     * -1 means no tab is selected, so every tab without isHighList shows the black color.
     */
    private var selectedPosition = -1


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<FilterTabItemBinding> {
        return super.onCreateViewHolder(parent, viewType).also {
            if (percentMode) {
                (it.binding.tvText.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
            }
            it.binding.layout.usePercent = percentMode
        }
    }

    override fun bindItem(
        holder: BindingViewHolder<FilterTabItemBinding>,
        binding: FilterTabItemBinding,
        item: FilterTabItem,
    ) {
        binding.apply {
            tvText.text = item.name
            if (percentMode) {
                layout.weighSum = itemCount.toFloat()
            }

            if (holder.bindingAdapterPosition != selectedPosition && !item.isHighList) {
                tvText.setTextColor(getColor(root.context, R.color.black_333333))
            } else {
                tvText.setTextColor(getColor(root.context, R.color.red_ff3e33))
            }

        }
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows because both the old and the new selected row must change color.
        notifyDataSetChanged()
    }
}
