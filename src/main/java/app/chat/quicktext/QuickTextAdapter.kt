/*
 * Binds a list of quick-text strings to rows built from the row binding, writing each string into
 * the row's label and nothing else.
 */
package app.chat.quicktext

import app.binding.ConversationQuickTextBinding
import com.lanmetor.widget.BaseBindingAdapter

/**
 * 会话页面底部快捷用语列表 Adapter
 */
class QuickTextAdapter : BaseBindingAdapter<String, ConversationQuickTextBinding>(
    ConversationQuickTextBinding::inflate,
) {
    override fun bindItem(
        holder: BindingViewHolder<ConversationQuickTextBinding>,
        binding: ConversationQuickTextBinding,
        item: String,
    ) {
        binding.labelText.text = item
    }
}
