/*
 * Binds each string in the list to the text view of its inflated label item, with no other
 * formatting.
 */
package app.agent

import app.chat.quicktext.BindingViewHolder
import app.binding.GoldAgentLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

class AgentLabelAdapter : BaseBindingAdapter<String, GoldAgentLabelBinding>(GoldAgentLabelBinding::inflate) {
    override fun bindItem(holder: BindingViewHolder<GoldAgentLabelBinding>, binding: GoldAgentLabelBinding, item: String) {
        binding.tvText.text = item
    }
}
