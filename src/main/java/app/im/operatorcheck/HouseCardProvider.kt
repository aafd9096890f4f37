/*
 * Renders house-card messages in the RongIM message list as a borderless, rounded card that shows
 * a title, monthly rent and picture. The view holder keeps its view binding so binding can reach
 * the card views directly. Images load through Coil, and the view's tag records the last requested
 * URL. Tapping the card opens the house detail screen with the card's houseId. Row binding
 * finishes with CardActions, which adds the private-chat and group @-mention taps.
 */
package app.im.operatorcheck

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HouseCardBinding
import density.dp
import app.util.getActivity
import app.view.roundCorners as setRoundedCorners
import coil.Coil
import coil.request.ImageRequest
import com.lanmetor.im.message.KdyHouseCardMessage
import com.lanmetor.ui.house.detail.KdyHouseDetailActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class HouseCardProvider : BaseMessageItemProvider<KdyHouseCardMessage>() {
    init {
        // The bubble is turned off because the card supplies its own rounded frame in
        // onCreateMessageContentViewHolder.
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Matched purely by content type, so every KdyHouseCardMessage in a list is rendered by
        // this provider.
        return messageContent is KdyHouseCardMessage
    }

    override fun onCreateMessageContentViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = HouseCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        binding.root.setRoundedCorners(4.dp)
        // Keeping the binding on the holder lets bindMessageContentViewHolder cast back and reach
        // the views without lookups.
        return CardViewHolder(viewGroup.context, binding)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder,
        parentHolder: ViewHolder,
        houseCardMessage: KdyHouseCardMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ) {
        // The cast relies on the holder having been created by onCreateMessageContentViewHolder
        // above.
        val cardHolder =  (viewHolder as CardViewHolder).viewBinding
        cardHolder.tvTitle.text = houseCardMessage.title ?: ""
        // The content line is always hidden for this card, whatever the message holds.
        cardHolder.tvContent.visibility = View.GONE
        cardHolder.tvMoney.text = houseCardMessage.monthRent?: ""
        cardHolder.ivHouse.also {
            val picUrl = houseCardMessage.picUrl
            val imageLoader = Coil.imageLoader(it.context)
            // The view's tag remembers the loaded URL so an unchanged image is not requested again
            if (it.tag != picUrl) {
                imageLoader.enqueue(
                    ImageRequest.Builder(it.context)
                        .data(picUrl)
                        .target(it)
                        .build()
                )
                // View tags start as null, so a null picUrl on a fresh view makes no request at
                // all.
                it.tag = picUrl
            }
        }

    }

    override fun getSummarySpannable(context: Context, message: KdyHouseCardMessage?): Spannable {
        // A null message or null title yields just the bracketed prefix, for example "[房源卡片]".
        return SpannableString("[房源卡片]${message?.title ?: ""}")
    }

    override fun onItemClick(
        viewHolder: ViewHolder,
        content: KdyHouseCardMessage?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returns true even when no activity is found, so the click is always reported as
        // consumed.
        val activity = viewHolder.context.getActivity() ?: return true
        activity.startActivity(
            Intent(activity, KdyHouseDetailActivity::class.java).apply {
                // A null content passes an empty houseId rather than omitting the extra.
                putExtra("houseId", content?.houseId ?: "")
            }
        )
        return true
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The base binding runs first so that CardActions' visibility and listener settings win
        // over it.
        super.bindViewHolder(holder, uiMessage, position, list, listener)
        CardActions.bindActions(holder, uiMessage, position, list, listener)
    }

    class CardViewHolder(context: Context, val viewBinding: HouseCardBinding): ViewHolder(context, viewBinding.root)
}
