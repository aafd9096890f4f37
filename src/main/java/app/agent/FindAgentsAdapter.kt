/*
 * Shows found agents in a list: name, badges, score, rental counts, a highlighted recent-inquiry
 * count and an avatar. Chat, call, info-card and live views are registered as child clicks in
 * onCreateViewHolder, and bindView fills each row from AgentVO and tags the call and chat views
 * with a description built from the agent. A shared list of marquee texts, set from outside, is
 * applied to every row when it is non-empty.
 */
package app.agent

import agent.vo.AgentVO
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.util.SpanHelper
import app.util.ignoreSensors
import app.util.setExtraInfo
import coil.load
import com.gongwen.marqueen.SimpleMF
import com.solrolia.app.R
import app.binding.ItemFindAgentsBinding

class FindAgentsAdapter : BaseBindingAdapter<AgentVO, ItemFindAgentsBinding>(
    ItemFindAgentsBinding::inflate
) {

    /**
     * Shared by all rows; set it before binding so that rows pick it up.
     */
    var marqueeTexts :List<String>? =null

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemFindAgentsBinding> {
        val holder = super.onCreateViewHolder(layoutInflater, parent)

        holder.addOnItemChildChildClickListener(holder.binding.iconChat)
        holder.addOnItemChildChildClickListener(holder.binding.iconCall)
        holder.addOnItemChildChildClickListener(holder.binding.ivInfoCard)
        holder.addOnItemChildChildClickListener(holder.binding.tvLiving)
        return holder
    }

    override fun bindView(
        holder: BindingViewHolder<ItemFindAgentsBinding>,
        binding: ItemFindAgentsBinding,
        item: AgentVO
    ) {
        holder.itemView.ignoreSensors()

        binding.tvInfo.setText(item.info)

        // Only the count inside the message is recoloured; the rest of the sentence keeps its
        // default colour.
        SpanHelper
            .SpanSession(
                binding.iconCall.context,
                "7天内${item.last7AskCnt}人咨询过"
            )
            .createItem(item.last7AskCnt.toString())
            .setColorRes(R.color.color_ff6a39)
            .applyTo(binding.tvTakeLookInfo)

        // INVISIBLE keeps the icon's space, so the layout does not shift for unverified agents,
        // unlike the GONE flags below.
        binding.iconIsAuth.visibility = if ("1" == item.isAuth) View.VISIBLE else View.INVISIBLE
        binding.tvAgentName.text = item.nickname
        binding.ivInfoCard.visibility = if ("1" == item.hasCard) View.VISIBLE else View.GONE
        binding.tvIsOnline.visibility = if ("1" == item.isOnline) View.VISIBLE else View.GONE
        binding.tvScore.text = item.agentScore
        binding.tvRanking.visibility = View.GONE
        // A null count shows as an empty string rather than "null".
        binding.tvAreas.text = "整租${item.hireWay1Cnt ?: ""}套，合租${item.hireWay2Cnt ?: ""}套"

        // Example: nickname "A" with fields ["x","y"] gives "-Ax-y"; there is no separator between
        // the nickname and the first field.
        val extraInfo = buildString {
            append("-${item.nickname ?: ""}")
            item.goodAtField?.forEachIndexed { index, field ->
                append(field)
                if (index != item.goodAtField.lastIndex) {
                    append("-")
                }
            }
        }
        binding.iconCall.setExtraInfo("打电话-$extraInfo")
        binding.iconChat.setExtraInfo("聊天-$extraInfo")

        // The logo shows while loading and also if the avatar fails to load or is missing.
        binding.ivAvatar.load(item.headImg) {
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }

        // When the list is null or empty, the marquee view is left as it is.
        if (!marqueeTexts.isNullOrEmpty()){
            val marqueeFactory = SimpleMF<String>(binding.root.context)
            marqueeFactory.setData(marqueeTexts)
            binding.marqueeView.setMarqueeFactory(marqueeFactory)
            binding.marqueeView.startFlipping()
        }

    }
}
