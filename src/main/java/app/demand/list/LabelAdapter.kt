package app.demand.list

import app.chat.quicktext.BindingViewHolder
import com.lanmetor.databinding.ItemGoldAgentLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

/**
 * One row per good-at field string. The text is shown exactly as received.
 */
class LabelAdapter : BaseBindingAdapter<String, ItemGoldAgentLabelBinding>(ItemGoldAgentLabelBinding::inflate) {

    override fun bindItem(
        holder: BindingViewHolder<ItemGoldAgentLabelBinding>,
        binding: ItemGoldAgentLabelBinding,
        item: String
    ) {
        binding.labelText.text = item
    }
}
