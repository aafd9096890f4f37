/*
 * Shows gold agents with the same fields as the agent search list, plus a recommendation label
 * area. The constructor flag decides whether each row shows a ranking badge with the known area,
 * or shows rental counts instead. onCreateViewHolder registers four child click views, and
 * bindView fills each row, calling bindRemark first for the labels.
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
import com.solrolia.app.R
import app.binding.ItemGoldAgentBinding

/**
 * isRankingEnabled is fixed for the adapter's lifetime, so switching modes needs a new adapter.
 */
open class GoldAgentAdapter(private val isRankingEnabled: Boolean) : BaseBindingAdapter<AgentVO, ItemGoldAgentBinding>(
    ItemGoldAgentBinding::inflate
) {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemGoldAgentBinding> {
        val holder = super.onCreateViewHolder(layoutInflater, parent)

        // Child clicks are reported through the base adapter's listener; this class does not
        // handle them itself.
        holder.addOnItemChildChildClickListener(holder.binding.chatText)
        holder.addOnItemChildChildClickListener(holder.binding.callText)
        holder.addOnItemChildChildClickListener(holder.binding.infoCardImage)
        holder.addOnItemChildChildClickListener(holder.binding.livingText)
        return holder
    }

    override fun bindView(holder: BindingViewHolder<ItemGoldAgentBinding>, binding: ItemGoldAgentBinding, item: AgentVO) {
        holder.itemView.ignoreSensors()

        bindRemark(binding, item)
        binding.infoText.setText(item.info)
        // Highlights only the inquiry count within the message.
        SpanHelper
            .SpanSession(
                binding.callText.context,
                "7天内${item.last7AskCnt}人咨询过"
            )
            .createItem(item.last7AskCnt.toString())
            .setColorRes(R.color.color_ff6a39)
            .applyTo(binding.takeLookInfoText)

        binding.authIcon.visibility = if ("1" == item.isAuth) View.VISIBLE else View.INVISIBLE
        binding.agentNameText.text = item.nickname
        binding.infoCardImage.visibility = if ("1" == item.hasCard) View.VISIBLE else View.GONE
        binding.onlineText.visibility = if ("1" == item.isOnline) View.VISIBLE else View.GONE
        binding.scoreText.text = item.agentScore
        // Visibility and content are set in both branches, so a recycled row never keeps stale
        // ranking state.
        binding.rankingText.visibility = if (isRankingEnabled) View.VISIBLE else View.GONE
        if (isRankingEnabled) {
            // bindingAdapterPosition picks the badge: positions 0 to 2 get their own images with
            // no text, and any later one gets the generic image with its 1-based number, so
            // position 5 shows "6".
            when (holder.bindingAdapterPosition) {
                0 -> {
                    binding.rankingText.setBackgroundResource(R.drawable.ic_gold_agent_ranking_1)
                    binding.rankingText.text = null
                }
                1 -> {
                    binding.rankingText.setBackgroundResource(R.drawable.ic_gold_agent_ranking_2)
                    binding.rankingText.text = null
                }
                2 -> {
                    binding.rankingText.setBackgroundResource(R.drawable.ic_gold_agent_ranking_3)
                    binding.rankingText.text = null
                }
                else -> {
                    binding.rankingText.setBackgroundResource(R.drawable.ic_gold_agent_ranking_4)
                    binding.rankingText.text = (holder.bindingAdapterPosition + 1).toString()
                }
            }
            // In ranking mode the known area replaces the rental counts.
            binding.areasText.text = "地区：${item.knowArea}"
        } else {
            // Null counts become empty strings.
            binding.areasText.text = "整租${item.hireWay1Cnt ?: ""}套，合租${item.hireWay2Cnt ?: ""}套"
        }

        // Builds the same tag text as the agent search list, with no separator between the
        // nickname and the first field.
        val extraInfo = buildString {
            append("-${item.nickname ?: ""}")
            item.goodAtField?.forEachIndexed { index, field ->
                append(field)
                if (index != item.goodAtField.lastIndex) {
                    append("-")
                }
            }
        }
        binding.callText.setExtraInfo("打电话-$extraInfo")
        binding.chatText.setExtraInfo("聊天-$extraInfo")

        binding.avatarImage.load(item.headImg) {
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }
    }

    /**
     * Public, so it can refresh the labels without a full rebind.
     */
    fun bindRemark(binding: ItemGoldAgentBinding, item: AgentVO) {
        // The block is shown only for a non-empty label string; a null string counts as length 0
        // and hides it.
        binding.recLayout.visibility = if ((item.showLabels?.length ?: 0) > 0) View.VISIBLE else View.GONE
        binding.recContentText.setText(item.showLabels)
    }
}
