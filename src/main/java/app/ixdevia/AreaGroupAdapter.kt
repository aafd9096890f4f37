/*
 * Lists area groups as labels whose text and background fill are recoloured by selection. The
 * selected group, compared by equals, gets orange text on a pale red fill, and the others get dark
 * grey text on light grey.
 */
package app.ixdevia

import android.graphics.drawable.GradientDrawable
import app.chat.quicktext.BindingViewHolder
import androidx.core.content.ContextCompat.getColor
import city.model.AreaGroup
import com.solrolia.app.R
import app.binding.ItemQaListAreaGroupBinding
import com.lanmetor.widget.BaseBindingAdapter

/**
 * 区域组适配器
 */
class AreaGroupAdapter :
    BaseBindingAdapter<AreaGroup, ItemQaListAreaGroupBinding>(ItemQaListAreaGroupBinding::inflate) {
    /**
     * Setting this does not refresh any row, so the caller must notify the adapter before the new
     * colours appear.
     */
    var selectedGroup: AreaGroup? = null


    override fun bindItem(
        holder: BindingViewHolder<ItemQaListAreaGroupBinding>,
        binding: ItemQaListAreaGroupBinding,
        item: AreaGroup
    ) {
        binding.tvText.text = item.name
        // The cast throws ClassCastException unless the label's background is a GradientDrawable.
        val bg: GradientDrawable = binding.tvText.background as GradientDrawable
        if (item == selectedGroup) {
            binding.tvText.setTextColor(getColor(binding.root.context, R.color.color_ff6a39))
            bg.setColor(getColor(binding.root.context, R.color.color_ffedec))
        } else {
            binding.tvText.setTextColor(getColor(binding.root.context, R.color.black_333333))
            bg.setColor(getColor(binding.root.context, R.color.grey_f7f7f7))
        }
    }
}
