/*
 * Shows an agent info card message in a Rong IM conversation list, with an avatar, a score, a
 * count and a list of areas joined by "｜". The init block configures the provider so the card
 * stands alone, centred, with no bubble, portrait or status marks.
 * onCreateMessageContentViewHolder inflates the card with rounded corners, and
 * bindMessageContentViewHolder fills it from the message's imInfo. The provider gives an empty
 * summary and leaves clicks unhandled.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MessageAgentCardBinding
import density.DensityUtil
import app.view.clipRound
import app.view.roundCorners
import coil.load
import com.solrolia.app.R
import com.lanmetor.im.message.AgentInfoCardMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class AgentInfoCardProvider : BaseMessageItemProvider<AgentInfoCardMessage>() {
    /**
     * Turns off the bubble, progress, portrait, warning and read-state parts of the standard
     * message row, and centres the content horizontally.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.showProgress = false
        mConfig.showPortrait = false
        mConfig.showWarning = false
        mConfig.showReadState = false
        mConfig.centerInHorizontal = true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: AgentInfoCardMessage,
        uiMessage: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // Throws ClassCastException if the holder was not made by onCreateMessageContentViewHolder
        // below.
        holder as AgentInfoViewHolder
        holder.binding.run {
            val imInfo = message.imInfo
            ivAvatar.clipRound(true)
            // The placeholder shows while the image loads, and the error drawable shows if loading
            // fails.
            ivAvatar.load(imInfo?.headPortrait ?: "") {
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            tvScore.text = imInfo?.agentScore
            tvHouseCnt.text = imInfo?.hireWayCnt
            val builder = StringBuilder()
            imInfo?.knowArea?.forEach {
                // Each area gets a trailing separator, so ["A", "B"] builds "A｜B｜" before
                // trimming.
                builder.append(it).append("｜")
            }
            // Drops the last character, which is the trailing "｜" separator; with a null imInfo or
            // no areas the text is set to null, so a recycled view shows no stale areas.
            if (builder.isNotEmpty()){
                tvKnowAreas.text = builder.substring(0, builder.length - 1)
            }else{
                tvKnowAreas.text = null
            }
        }
    }

    override fun getSummarySpannable(context: Context, message: AgentInfoCardMessage): Spannable {
        return SpannableString("")
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is AgentInfoCardMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, parentViewType: Int): ViewHolder {
        // Passing false for attachToParent leaves adding the view to the list.
        val binding = MessageAgentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.run {
            roundCorners(DensityUtil.dpToPx(4))
        }
        return AgentInfoViewHolder(parent.context, binding)
    }

    override fun onItemClick(
        holder: ViewHolder,
        message: AgentInfoCardMessage,
        uiMessage: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false reports the click as not handled.
        return false
    }

    class AgentInfoViewHolder(context: Context, val binding: MessageAgentCardBinding) :
        ViewHolder(context, binding.root)
}
