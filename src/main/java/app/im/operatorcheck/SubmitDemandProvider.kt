/*
 * Renders a submit-demand chat message as a rounded card that shows the message content and a
 * button opening the house-finding dialog. onCreateMessageContentViewHolder inflates the holder,
 * bindMessageContentViewHolder fills it, and bindViewHolder then applies CardActions after the
 * base binding. The button's click goes through showFindHouseDialog, which tags the view for
 * SensorsData before it shows the dialog and records the click at the end.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ImMessageOperatorNeedCheckBinding
import density.dp
import app.view.roundCorners
import app.util.getFragmentActivity
import app.util.setElementContent
import app.util.setExtraInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.lanmetor.im.conversation.ImHelpFindHouseDialog
import com.lanmetor.im.message.SubmitDemandMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class SubmitDemandProvider : BaseMessageItemProvider<SubmitDemandMessage>() {

    /**
     * Keeps the card binding so that bind calls reach tvContent and btnSendToMe directly.
     */
    class DemandViewHolder(context: Context, val binding: ImMessageOperatorNeedCheckBinding) : ViewHolder(context, binding.root)

    companion object {
        /**
         * 打开找房弹窗
         */
        @SensorsDataInstrumented
        fun showFindHouseDialog(uiMessage: UiMessage?, view: View) {
            // Sets the element content first, then shows ImHelpFindHouseDialog with scene "24" and
            // the sender's id, which is null when uiMessage is null. Nothing is shown if the
            // context has no FragmentActivity, and an exception from building or showing the
            // dialog is caught, so the click is still tracked.
            view.setElementContent("提交用户全需求弹窗-打开弹窗")
            view.context.getFragmentActivity()?.run {
                try {
                    ImHelpFindHouseDialog.newInstance(
                        "24",
                        uiMessage?.senderUserId
                    ).show(supportFragmentManager, "ImHelpFindHouseDialog")
                } catch (e: Exception) {
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    init {
        // Only the bubble is hidden; the base provider's other display defaults are left
        // unchanged.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(context: Context?, data: SubmitDemandMessage?): Spannable {
        // Uses the message content as the conversation summary, or empty text for a null message
        // or content.
        return SpannableString(data?.content.orEmpty())
    }

    override fun isMessageViewType(content: MessageContent): Boolean {
        return content is SubmitDemandMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImMessageOperatorNeedCheckBinding.inflate(inflater, parent, false)
        binding.root.roundCorners(4.dp)
        return DemandViewHolder(parent.context, binding)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        message: SubmitDemandMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Smart-casts the holder, so it must be one created by onCreateMessageContentViewHolder.
        holder as DemandViewHolder
        val binding = holder.binding
        binding.tvContent.text = message?.content.orEmpty()
        // Attaches the same content shown in tvContent to the button through setExtraInfo, with an
        // empty value passed as null when the message is null.
        binding.btnSendToMe.setExtraInfo(message?.content)

        binding.btnSendToMe.setOnClickListener {
            showFindHouseDialog(uiMessage, it)
        }
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        data: UiMessage,
        position: Int,
        list: MutableList<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, data, position, list, listener)
        // Runs after the base binding, so CardActions works on a holder whose message content is
        // already bound.
        CardActions.bindActions(holder, data, position, list, listener)
    }

    override fun onItemClick(holder: ViewHolder?, content: SubmitDemandMessage?, message: UiMessage?, position: Int, list: MutableList<UiMessage?>?, listener: IViewProviderListener<UiMessage?>?): Boolean {
        // Reports taps on the card as not handled; the button's own listener does the work.
        return false
    }

}
