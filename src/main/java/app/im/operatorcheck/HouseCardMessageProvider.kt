/*
 * Renders a house card message as a card with a title, description, price and picture, and opens
 * the house detail screen when the card is tapped. onCreateMessageContentViewHolder inflates and
 * rounds the layout once per holder. bindMessageContentViewHolder refills it on every bind and
 * uses the image view's tag to remember the last requested picture URL. After the base row
 * binding, CardActions is applied as in the text and image rows.
 */
package app.im.operatorcheck

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HouseCardBinding
import density.dp
import app.util.getActivity
import app.view.roundCorners
import coil.Coil
import coil.request.ImageRequest
import com.lanmetor.im.message.HouseCardMessage
import com.lanmetor.ui.home.HouseDetailActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 房源卡片消息 Provider
 * 用于展示自定义房源卡片消息，支持点击跳转到房源详情页
 */
class HouseCardMessageProvider : BaseMessageItemProvider<HouseCardMessage>() {

    init {
        // Turns off the standard chat bubble, so the rounded card layout is drawn on its own.
        mConfig.showContentBubble = false
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder,
        parentHolder: ViewHolder,
        houseCardMessage: HouseCardMessage,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ) {
        // The cast holds because onCreateMessageContentViewHolder returns a HouseCardHolder for
        // this provider.
        val holder = viewHolder as HouseCardHolder
        val binding = holder.viewBinding

        // 设置标题、描述、价格文本
        binding.tvTitle.text = houseCardMessage.getTitle() ?: ""
        binding.tvContent.text = houseCardMessage.getContent() ?: ""
        binding.tvMoney.text = houseCardMessage.getMoney() ?: ""

        val picUrl = houseCardMessage.getPicUrl()
        val imageView = binding.ivHouse
        val imageLoader = Coil.imageLoader(imageView.context)
        // Recycled rows keep their tag, so rebinding a row to the same URL skips a second request.
        // A different URL starts a new load and then updates the tag.
        if (imageView.tag != picUrl) {
            imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(picUrl).target(imageView).build())
            imageView.tag = picUrl
        }
    }

    override fun getSummarySpannable(context: Context, message: HouseCardMessage?): Spannable {
        val title = message?.getTitle() ?: ""
        // A null message or a null title yields just the bracketed label; otherwise the title
        // follows the label directly.
        return SpannableString("[房源卡片]$title")
    }

    override fun onItemClick(
        viewHolder: ViewHolder,
        message: HouseCardMessage?,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ): Boolean {
        // If no activity can be reached from the row's context, nothing is launched, yet the click
        // is still reported as handled.
        viewHolder.context.getActivity()?.apply {
            // Forwards the current screen's entrance extra to the detail screen; it is null when
            // that extra is absent.
            val entrance = this.intent?.getStringExtra("houseDetailEntrance")
            val houseId = message?.getHouseId() ?: ""
            Intent(this, HouseDetailActivity::class.java).apply {
                putExtra("houseId", houseId)
                putExtra("entrance", entrance)
            }.also { startActivity(it) }
        }
        return true
    }

    override fun isMessageViewType(messageContent: MessageContent) = messageContent is HouseCardMessage

    override fun onCreateMessageContentViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = HouseCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).apply {
            root.roundCorners(4.dp)
        }
        return HouseCardHolder(viewGroup.context, binding)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, uiMessage, i, list, listener)
        CardActions.bindActions(holder, uiMessage, i, list, listener)
    }

    /**
     * 房源卡片视图 Holder
     */
    class HouseCardHolder(context: Context, val viewBinding: HouseCardBinding) : ViewHolder(context, viewBinding.root)
}
