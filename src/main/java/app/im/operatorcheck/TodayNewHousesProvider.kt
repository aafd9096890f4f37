/*
 * Shows a list of new houses inside one chat row and lets the user ask about any of them. Each row
 * holder owns a RecyclerView with its own HouseListAdapter, created once in
 * onCreateMessageContentViewHolder. Binding a message only swaps that adapter's data for the
 * message's houseList. Tapping a house's ask-price view opens a conversation with that house's
 * rongyunId and sends a scene message through the activity's ConversationViewModel.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import app.binding.ItemMessageHighQualityHousesBinding
import app.binding.MessageTodayNewHousesBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.ui.ConversationLauncher
import density.dp
import app.util.getFragmentActivity
import app.view.roundCorners
import coil.load
import com.solrolia.app.R
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.im.message.TodayNewHousesMessage
import com.lanmetor.widget.BaseBindingAdapter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class TodayNewHousesProvider : BaseMessageItemProvider<TodayNewHousesMessage>() {

    init {
        // Hides the default bubble so the rounded list card stands alone.
        mConfig.showContentBubble = false
    }

    override fun bindMessageContentViewHolder(holder: ViewHolder, parentHolder: ViewHolder, message: TodayNewHousesMessage, uiMessage: UiMessage, i: Int,
                                              list: List<UiMessage>, listener: IViewProviderListener<UiMessage>?) {
        ((holder as TodayNewHousesHolder).viewBinding.rvHouses.adapter as HouseListAdapter).replaceData(message.houseList)
    }

    override fun getSummarySpannable(context: Context, t: TodayNewHousesMessage): Spannable = SpannableString("")

    override fun isMessageViewType(messageContent: MessageContent) = messageContent is TodayNewHousesMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = MessageTodayNewHousesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.roundCorners(4.dp)
        val holder = TodayNewHousesHolder(parent.context, binding)
        // The click listener is attached once per adapter and reads the item by position at tap
        // time, so it sees the list from the latest bind.
        val houseAdapter = HouseListAdapter().apply { setItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvAskPrice -> {
                    // Returns quietly when the view's context does not lead to a FragmentActivity
                    // or when the position has no item.
                    val activity = view.context.getFragmentActivity() ?: return@setItemChildClickListener
                    val house = data?.get(position) ?: return@setItemChildClickListener
                    activity.sendInquiry(house)
                }
            }
        } }
        binding.rvHouses.adapter = houseAdapter
        return holder
    }

    /**
     * 立即咨询
     */
    private fun FragmentActivity.sendInquiry(data :HouseInfo) {
        ConversationLauncher.openConversation(this, data.rongyunId)
        // The delegate is lazy and scoped to this activity, so the view model is fetched on the
        // next line and shared with any other ConversationViewModel user in that activity.
        val viewModel by viewModels<ConversationViewModel>()
        viewModel.sendMessageByScene(data.rongyunId, "22", houseId = data.communityId)
    }

    /**
     * Returning false leaves whole-row taps unhandled by this provider.
     */
    override fun onItemClick(holder: ViewHolder?, message: TodayNewHousesMessage?, uiMessage: UiMessage?, i: Int, list: List<UiMessage>?, listener: IViewProviderListener<UiMessage>?) = false

    class TodayNewHousesHolder(context: Context, val viewBinding: MessageTodayNewHousesBinding) : ViewHolder(context, viewBinding.root)

    class HouseListAdapter : BaseBindingAdapter<HouseInfo, ItemMessageHighQualityHousesBinding>(ItemMessageHighQualityHousesBinding::inflate) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemMessageHighQualityHousesBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            // Corners are rounded once when the item view is created, not on every bind.
            holder.binding.ivHouse.roundCorners(4.dp)
            // tvAskPrice is the view registered here, matching the id checked by the child-click
            // listener in onCreateMessageContentViewHolder.
            holder.addOnItemChildChildClickListener(holder.binding.tvAskPrice)
            return holder
        }

        override fun bindItem(holder: BindingViewHolder<ItemMessageHighQualityHousesBinding>, binding: ItemMessageHighQualityHousesBinding, item: HouseInfo) {
            binding.ivHouse.load(item.mainImage)
            binding.tvTitle.text = item.title
            // Only rentType "1" counts as whole rental; any other value, including null, shows
            // shared.
            binding.tvHireWay.text = if (item.rentType == "1") "整租" else "合租"
            binding.tvHouseCnt.text = "${item.bedRoomCnt}室"
            // Missing names become empty, e.g. areaName null and distName "D" gives "·D".
            binding.tvArea.text = "${item.areaName ?: ""}·${item.distName ?: ""}"
            // Levels "1" to "3" map to named finishes; any other code falls to the last label.
            binding.tvDecorateLevel.text = when(item.decorateLevel){
                "1" -> "豪华装"
                "2" -> "精装"
                "3" -> "简装"
                else -> "毛坯"
            }
            // The last item hides its divider but keeps its space
            binding.viewDivider.isInvisible = holder.bindingAdapterPosition == itemCount - 1
        }
    }
}
