/*
 * Renders a subdistrict-info chat message as a centered card with the subdistrict's name and
 * description and a list of operators, each with an avatar, a nickname and rental counts.
 * onCreateMessageContentViewHolder inflates the card into a SubdistrictViewHolder, and
 * bindMessageContentViewHolder fills it and builds an OperatorAdapter for the list. The operator
 * list, its chat clicks and the "more agents" link are wired only when the view's context resolves
 * to a FragmentActivity, because they share that activity's ConversationViewModel. Tapping an
 * operator opens a conversation with them and sends a scene message through that view model, while
 * the link opens SubdistrictDetailActivity.
 */
package app.im.operatorcheck

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMessageSubdistrictInfoBinding
import app.binding.MessageSubdistrictInfoBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.ui.ConversationLauncher
import density.dp
import app.view.roundCorners
import app.util.OnItemClickListener
import app.util.getFragmentActivity
import coil.imageLoader
import coil.request.ImageRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.dto.MainVideoListResp
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.im.message.SubdistrictInfoMessage
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.widget.BaseBindingAdapter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class SubdistrictInfoProvider : BaseMessageItemProvider<SubdistrictInfoMessage>() {

    companion object {
        @SensorsDataInstrumented
        fun openSubdistrictDetail(activity: FragmentActivity?, subdistrictInfo: ImDetailInfoResp.SubdistrictInfoResp, view: View?) {
            activity?.startActivity(
                SubdistrictDetailActivity.createIntent(
                    activity,
                    null,
                    subdistrictInfo.subdistrictId.orEmpty()
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Holds the inflated card binding so that bind calls reach its views directly.
     */
    class SubdistrictViewHolder(context: Context, val binding: MessageSubdistrictInfoBinding) : ViewHolder(
        context,
        binding.root
    )

    /**
     * Lists the operators shown on the card; bindItem fills each row, and each row's chat button
     * is routed to the adapter's item-child click listener.
     */
    class OperatorAdapter : BaseBindingAdapter<MainVideoListResp.Operator, ItemMessageSubdistrictInfoBinding>(
        ItemMessageSubdistrictInfoBinding::inflate
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemMessageSubdistrictInfoBinding> {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            // Registers chatText with the holder's child-click handling once per created holder,
            // so the listener set at bind time gets taps on that button.
            viewHolder.addOnItemChildChildClickListener(viewHolder.binding.chatText)
            return viewHolder
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemMessageSubdistrictInfoBinding>,
            binding: ItemMessageSubdistrictInfoBinding,
            item: MainVideoListResp.Operator
        ) {
            binding.avatarImage.let { avatar ->
                val imageUrl = item.headImg
                // Loads the avatar through the context's shared Coil image loader; the logo is
                // shown while loading and when the request fails.
                val imageLoader = avatar.context.imageLoader
                val request = ImageRequest.Builder(avatar.context)
                    .data(imageUrl)
                    .target(avatar)
                    .placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo)
                    .build()
                imageLoader.enqueue(request)
            }

            binding.agentNameText.text = item.nickname
            // Shows hireWay2Cnt after the shared-rent label and hireWay1Cnt after the whole-rent
            // label; for example, counts of 3 and 5 give 合租3套，整租5套.
            binding.houseCountText.text = buildString {
                append("合租")
                append(item.hireWay2Cnt)
                append("套，整租")
                append(item.hireWay1Cnt)
                append("套")
            }
        }
    }

    /**
     * Hides the bubble, progress, portrait, warning and read state and centers the item, so the
     * message appears as a bare centered card.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.showProgress = false
        mConfig.showPortrait = false
        mConfig.showWarning = false
        mConfig.showReadState = false
        mConfig.centerInHorizontal = true
    }

    override fun getSummarySpannable(context: Context, message: SubdistrictInfoMessage): Spannable {
        // This message type always has empty summary text.
        return SpannableString("")
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is SubdistrictInfoMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MessageSubdistrictInfoBinding.inflate(inflater, parent, false)
        // Rounds the corners once, when the holder is created, rather than on every bind.
        binding.root.roundCorners(4.dp)
        return SubdistrictViewHolder(parent.context, binding)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: SubdistrictInfoMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Only holders made by onCreateMessageContentViewHolder can arrive here; any other holder
        // type fails this cast.
        val subdistrictHolder = holder as SubdistrictViewHolder
        val binding = subdistrictHolder.binding
        val subdistrictInfo = message.subdistrictInfo

        binding.tvSubdistrictName.text = subdistrictInfo.subdistrictName
        binding.tvSubdistrictDesc.text = subdistrictInfo.descText

        val context = binding.root.context
        val activity = context.getFragmentActivity()
        // viewModels on the activity gives a lazy handle to the activity-scoped
        // ConversationViewModel, which is fetched or created on the first .value access in the
        // filter below.
        val conversationVmValue = activity?.viewModels<ConversationViewModel>()
        if (conversationVmValue != null) {
            // A new adapter is built on every bind, so a recycled card does not keep another
            // message's operators.
            val operatorAdapter = OperatorAdapter()
            binding.rvAgents.adapter = operatorAdapter
            // Leave out the operator this conversation is already with
            operatorAdapter.replaceData(message.operators.filter { operator ->
                operator.agencyUserId != conversationVmValue.value.targetId
            })
            operatorAdapter.setItemChildClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                    // position is the clicked row's index; a null data list ends the click with
                    // nothing done.
                    val operator = operatorAdapter.data?.get(position)
                    if (operator == null) return
                    val context = view.context
                    val fragmentActivity = context.getFragmentActivity() ?: return
                    // These are the extras for the new conversation: the subdistrict and the
                    // current conversation's areaId carry over, and showSubdistrictInfo is set to
                    // false.
                    val extra = Bundle().apply {
                        putString("subdistrictId", subdistrictInfo.subdistrictId)
                        putString("areaId", conversationVmValue.value.areaId)
                        putString("subdistrictName", subdistrictInfo.subdistrictName)
                        putBoolean("showSubdistrictInfo", false)
                    }
                    ConversationLauncher.openConversation(
                        fragmentActivity,
                        operator.agencyUserId,
                        extra
                    )
                    // Sends the scene message to the chosen operator through the current
                    // conversation's view model, using an empty id when agencyUserId is null.
                    conversationVmValue.value.sendMessageByScene(operator.agencyUserId ?: "", "18")
                }
            })
            binding.tvGetMoreAgents.setOnClickListener {
                openSubdistrictDetail(activity, subdistrictInfo, it)
            }
        }
    }

    /**
     * Reports a tap on the card itself as not handled; the card's clicks are handled by the
     * operator list and the link bound above.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        message: SubdistrictInfoMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        return false
    }
}
