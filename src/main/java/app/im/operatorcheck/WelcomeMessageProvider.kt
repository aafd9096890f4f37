/*
 * Shows a welcome message as centred text in a rounded card, without the usual chat-row extras.
 * The init block strips the bubble, avatar, send progress, failure button and read state from the
 * row config. bindMessageContentViewHolder then only copies the message content into the text
 * view. Taps are not handled, and the conversation summary is empty.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MessageWelcomeBinding
import density.dp
import app.view.roundCorners
import com.lanmetor.im.message.WelcomeMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class WelcomeMessageProvider : BaseMessageItemProvider<WelcomeMessage>() {

    override fun bindMessageContentViewHolder(holder: ViewHolder, parentHolder: ViewHolder, message: WelcomeMessage, uiMessage: UiMessage, i: Int,
                                              list: List<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {
        (holder as WelcomeHolder).viewBinding.text.text = message.content
    }

    override fun getSummarySpannable(context: Context, t: WelcomeMessage): Spannable = SpannableString("")

    override fun isMessageViewType(messageContent: MessageContent) = messageContent is WelcomeMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = MessageWelcomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.roundCorners(4.dp)
        return WelcomeHolder(parent.context, binding)
    }

    /**
     * Returning false reports the tap as unhandled by this provider.
     */
    override fun onItemClick(holder: ViewHolder?, message: WelcomeMessage?, uiMessage: UiMessage?, i: Int, list: List<UiMessage>?, listener: IViewProviderListener<UiMessage>?) = false

    class WelcomeHolder(context: Context, val viewBinding: MessageWelcomeBinding) : ViewHolder(context, viewBinding.root)

    /**
     * Although placed after the other members, this block still runs during construction, before
     * the provider binds any row.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.showProgress = false // 不显示发送进度
        mConfig.showPortrait = false // 头像
        mConfig.showWarning = false // 发送失败提醒按钮
        mConfig.showReadState = false // 消息状态
        mConfig.centerInHorizontal = true // 消息内容居中
    }
}
