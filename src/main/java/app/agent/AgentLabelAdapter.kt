package app.agent

import app.chat.quicktext.BindingViewHolder
import com.lanmetor.databinding.ItemGoldAgentLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

/**
 * Each string item is shown exactly as given.
 */
class AgentLabelAdapter : BaseBindingAdapter<String, ItemGoldAgentLabelBinding>(ItemGoldAgentLabelBinding::inflate) {
    override fun bindItem(holder: BindingViewHolder<ItemGoldAgentLabelBinding>, binding: ItemGoldAgentLabelBinding, item: String) {
        binding.labelText.text = item
    }
}
