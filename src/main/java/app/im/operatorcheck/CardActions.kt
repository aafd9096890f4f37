/*
 * Wires two tap actions onto RongIM message rows, reading the message's direction, conversation
 * type and sender. For group messages sent by someone else, the private-chat button can open a
 * one-to-one conversation. Tapping the title then sends an @-mention of the sender into the same
 * group. Both actions reach the activity-scoped ConversationViewModel through the view's
 * FragmentActivity.
 */
package app.im.operatorcheck

import androidx.activity.viewModels
import app.chat.ui.ConversationLauncher
import app.util.getFragmentActivity
import com.solrolia.app.R
import com.lanmetor.im.conversation.ConversationViewModel
import io.rong.imkit.RongIM
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * @Description:消息点击事件
 */
object CardActions {
    /**
     * Call after the base row binding so these visibility, text and listener settings are the last
     * ones applied; position, list and listener are accepted for signature parity with the
     * provider callbacks.
     */
    fun bindActions(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val isSent = uiMessage.message.messageDirection == Message.MessageDirection.SEND
        val ct = uiMessage.message.conversationType
        val targetUserId = uiMessage.senderUserId
        val inGroupFromOther = !isSent && ct == Conversation.ConversationType.GROUP
        // Sender ids beginning with the case-sensitive prefix "lr_" hide the button: "lr_abc"
        // hides it, while "LR_abc" still shows it.
        val showPrivate = inGroupFromOther && !targetUserId.startsWith("lr_", ignoreCase = false)
        holder.setVisible(R.id.tvPrivateChat, showPrivate)
        if (showPrivate) {
            holder.setOnClickListener(R.id.tvPrivateChat) {
                // If the view's context does not resolve to a FragmentActivity, the tap does
                // nothing at all.
                val ctx = it.context.getFragmentActivity() ?: return@setOnClickListener
                ConversationLauncher.openConversation(ctx, uiMessage.senderUserId)
                // The viewModels delegate on the activity yields the activity-scoped instance, so
                // this shares state with the open conversation screen.
                val vm by ctx.viewModels<ConversationViewModel>()
                vm.sendMessageByScene(uiMessage.senderUserId, "21")
            }
        }
        // 设置群内 @
        if (inGroupFromOther) {
            holder.setOnClickListener(R.id.rc_title) {
                // A missing activity only skips the view-model notification; the mention message
                // below is still sent.
                val fa = it.context.getFragmentActivity()
                if (fa != null) {
                    val vm by fa.viewModels<ConversationViewModel>()
                    vm.atSomeOne(uiMessage.senderUserId)
                }
                val tm = TextMessage.obtain("@${uiMessage.displayName} ")
                // PART mention targeting only the sender's id, so only that user is flagged as
                // mentioned, with "@displayName" as the mention text.
                tm.mentionedInfo = MentionedInfo(
                    MentionedInfo.MentionedType.PART,
                    mutableListOf(uiMessage.senderUserId),
                    "@${uiMessage.displayName}"
                )
                // Sent to the group identified by the row's targetId; the same "@displayName" text
                // fills both string parameters after the content.
                RongIM.getInstance().sendMessage(
                    Conversation.ConversationType.GROUP,
                    uiMessage.targetId,
                    tm,
                    "@${uiMessage.displayName}",
                    "@${uiMessage.displayName}",
                    object : IRongCallback.ISendMessageCallback {
                        override fun onAttached(message: Message?) {
                        }

                        override fun onSuccess(message: Message?) {
                        }

                        override fun onError(
                            message: Message?,
                            errorCode: RongIMClient.ErrorCode?
                        ) {
                        }
                    }
                )
            }
            holder.setText(R.id.rc_title, "@${uiMessage.displayName}")
        } else {
            // View holders are recycled, so a row that earlier bound a group message from another
            // user would keep its old title listener without this reset.
            holder.setOnClickListener(R.id.rc_title, null)
        }
    }
}
