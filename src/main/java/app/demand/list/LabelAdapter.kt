/*
 * Shows each string of a list as one label view; OperatorAdapter uses it for an operator's good-at
 * fields.
 */
package app.demand.list

import app.chat.quicktext.BindingViewHolder
import app.binding.GoldAgentLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

class LabelAdapter : BaseBindingAdapter<String, GoldAgentLabelBinding>(GoldAgentLabelBinding::inflate) {

    override fun bindItem(
        holder: BindingViewHolder<GoldAgentLabelBinding>,
        binding: GoldAgentLabelBinding,
        item: String
    ) {
        binding.tvText.text = item
    }
}
