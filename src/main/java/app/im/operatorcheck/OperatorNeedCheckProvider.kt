/*
 * Renders a custom chat card for OperatorNeedCheckMessage with a text body and one action button,
 * and decides on each click what the button does from the message's customExtra map. A per-user
 * MMKV store keyed by message id records which cards have already sent their check, so
 * bindMessageContentViewHolder hides the button once sendCheckMessage has run. The method_type "1"
 * path reports the click to ConversationViewModel, then either asks for consent in a dialog or
 * goes through the activity's login flow, and both routes end in sendCheckMessage with source "4".
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.BltOperationDialog
import com.tencent.mmkv.MMKV
import com.solrolia.app.R
import com.lanmetor.demand.PublishDemandDialog2
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.im.message.OperatorNeedCheckMessage
import app.binding.ImMessageOperatorNeedCheckBinding
import density.dp
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import app.view.roundCorners as cornerRoundHole
import app.util.UserStore
import app.util.getFragmentActivity
import app.util.setExtraInfo

class OperatorNeedCheckProvider : BaseMessageItemProvider<OperatorNeedCheckMessage>() {

    /**
     * Holds the view binding so bind calls reach the card's views directly;
     * onCreateMessageContentViewHolder is the only place one is built.
     */
    class OperatorCheckViewHolder(
        context: Context,
        val binding: ImMessageOperatorNeedCheckBinding
    ) : ViewHolder(context, binding.root)

    init {
        /**
         * Turned off so the card's own layout is shown without the standard content bubble.
         */
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(content: MessageContent): Boolean {
        return content is OperatorNeedCheckMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ImMessageOperatorNeedCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.cornerRoundHole(radius = 4.dp)
        return OperatorCheckViewHolder(parent.context, binding)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder,
        viewHolder1: ViewHolder?,
        content: OperatorNeedCheckMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // This cast holds because onCreateMessageContentViewHolder always returns this type; any
        // other holder passed here would throw ClassCastException.
        val vh = viewHolder as OperatorCheckViewHolder
        val binding = vh.binding

        // Per-user store of the messages whose check has already been sent
        val userId = UserStore.userId ?: ""
        val checkSp = MMKV.F("${userId}_checkMsg")
        val checkKey = message?.messageId.toString()
        val isSend = checkSp.c(checkKey, false)

        // Set on every bind in both directions because holders are recycled: a sent card hides the
        // button and an unsent one shows it again.
        binding.btnSendToMe.isVisible = !isSend
        binding.tvContent.text = content?.content ?: ""
        // Missing content or a missing btn_text key falls back to empty text rather than null.
        binding.btnSendToMe.text = content?.customExtra?.get("btn_text")?.toString() ?: ""
        binding.btnSendToMe.setExtraInfo(content?.content)
        binding.btnSendToMe.setOnClickListener {
            val activity = it.context.getFragmentActivity()
            if (activity != null) {
                // Any value other than "1" or "2", including a missing key, falls to the else
                // branch and opens the publish-demand dialog.
                val methodType = content?.customExtra?.get("method_type")?.toString() ?: ""
                when (methodType) {
                    "1" -> {
                        val viewModel by activity.viewModels<ConversationViewModel>()
                        // Fires with source "1" on every click of this type, before the login
                        // check; im_return_info defaults to "{}" when absent.
                        viewModel.imBtnCallback(
                            content?.customExtra?.get("im_return_info")?.toString() ?: "{}",
                            "1",
                            UserStore.mobile
                        )
                        // Logged-in users confirm in a dialog; others log in first, and the login
                        // callback receives the mobile, hides the button at once and sends with
                        // source "4".
                        if (UserStore.isLoggedIn) {
                            showOperationDialog(activity, content, message?.messageId, binding.btnSendToMe, UserStore.mobile ?: "")
                        } else {
                            (it.context.getFragmentActivity() as? ConversationActivity)?.requireLoginThen { mobile ->
                                binding.btnSendToMe.isVisible = false
                                sendCheckMessage(activity, message?.messageId, content, mobile, "4")
                            }
                        }
                    }

                    "2" -> {
                        (it.context.getFragmentActivity() as? ConversationActivity)
                            ?.showAddWechatDialog()
                    }

                    else -> {
                        showPublishDemandDialog(activity)
                    }
                }
            }
        }
    }

    /**
     * Marks the card as sent in the same per-user store that bind reads, then reports to the view
     * model; because the mark is stored, a later rebind keeps the button hidden.
     */
    private fun sendCheckMessage(activity: FragmentActivity, messageId: Int?, content: OperatorNeedCheckMessage?, mobile: String, from: String) {
        val userId = UserStore.userId ?: ""
        val sp = MMKV.F("${userId}_checkMsg")
        val checkKey = messageId?.toString() ?: ""
        sp.y(checkKey, true)
        val viewModel by activity.viewModels<ConversationViewModel>()
        viewModel.imBtnCallback(
            content?.customExtra?.get("im_return_info")?.toString() ?: "{}",
            from,
            mobile
        )
    }

    /**
     * Consent dialog for the logged-in path; only the event with which equal to 3 sends the check
     * and hides the button.
     */
    private fun showOperationDialog(activity: FragmentActivity, content: OperatorNeedCheckMessage?, messageId: Int?, button: Button, mobile: String) {
        BltOperationDialog().run {
            setTitleText("您同意授权手机号吗？")
            setType(1)
            setOperatorState(2)
            setOperator1Text("同意")
            setViewCreatedListener { dialog, view ->
                view.findViewById<View>(R.id.baseui_dialog_tv_message).isGone = true
            }
            setSizeListener { _, which ->
                when (which) {
                    3 -> {
                        sendCheckMessage(activity, messageId, content, mobile, "4")
                        button.isGone = true
                    }
                }
                // Runs after every event, so any other choice closes the dialog without marking
                // the card.
                dismissSafely()
            }
            showWithDefaultTag(activity.supportFragmentManager)
        }
    }

    private fun showPublishDemandDialog(activity: FragmentActivity) {
        PublishDemandDialog2().show(activity.supportFragmentManager, "PublishDemandDialog2")
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, uiMessage, position, list, listener)
        // Passes the same holder, message and list to CardActions after the base class has bound
        // them.
        CardActions.bindActions(holder, uiMessage, position, list, listener)
    }

    /**
     * The conversation-list preview shows the raw content text, or an empty string when content is
     * null.
     */
    override fun getSummarySpannable(
        context: Context?,
        content: OperatorNeedCheckMessage?
    ): Spannable = SpannableString(content?.content.orEmpty())

    override fun onItemClick(holder: ViewHolder?, content: OperatorNeedCheckMessage?, message: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        // Returning false leaves item clicks unhandled here; the card's actions come only from the
        // button listener.
        return false
    }

}
