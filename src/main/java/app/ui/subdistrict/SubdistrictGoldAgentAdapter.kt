/*
 * Binds AgentVO entries into adviser rows of a list. onCreateViewHolder runs once per holder: it
 * registers the chat, call and info-card child views with addOnItemChildChildClickListener, gives
 * the row a shadow and sets its top margin. bindView then fills each row's text, visibility,
 * tracking tags, avatar and marquee. The row at adapter position 0 is treated differently from the
 * rest. marqueeTexts is shared by every row and is read again on each bind, so it must be assigned
 * before rows are bound.
 */
package app.ui.subdistrict

import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import agent.vo.AgentVO
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.load
import com.gongwen.marqueen.SimpleMF
import com.solrolia.app.R
import app.binding.SubdistrictGoldAgentItemBinding
import density.dp
import shadow.applyShadow
import app.util.SpanHelper
import app.util.ignoreSensors
import app.util.setExtraInfo

/**
 * 小区专属顾问
 */
class SubdistrictGoldAgentAdapter : BaseBindingAdapter<AgentVO, SubdistrictGoldAgentItemBinding>(
    SubdistrictGoldAgentItemBinding::inflate
) {
    var marqueeTexts: List<String>? = null

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<SubdistrictGoldAgentItemBinding> {
        val viewHolder = super.onCreateViewHolder(layoutInflater, parent)
        // These views are registered once per holder rather than on every bind, and recycled
        // holders keep the registration.
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.iconChat)
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.iconCall)
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.ivInfoCard)
        viewHolder.binding.root.applyShadow(6.dp)

        (viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            10.dp.toInt()
        return viewHolder
    }

    override fun bindView(
        holder: BindingViewHolder<SubdistrictGoldAgentItemBinding>,
        binding: SubdistrictGoldAgentItemBinding,
        item: AgentVO
    ) {
        holder.itemView.ignoreSensors()

        // Position 0 always shows the fixed familiarity text and the steward icon, whatever
        // item.info says. Every other position clears the icon, which a recycled holder might
        // still show.
        if (holder.bindingAdapterPosition == 0) {
            binding.tvInfo.text = "非常熟悉本小区"
            binding.ivSteward.isVisible = true
        } else {
            binding.tvInfo.text = item.info
            binding.ivSteward.isVisible = false
        }

        SpanHelper
            .createOption(binding.iconCall.context, "7天内" + item.last7AskCnt + "人咨询过")
            .createItem(item.last7AskCnt.toString())
            .setColorRes(R.color.color_ff6a39)
            .applyTo(binding.tvTakeLookInfo)

        // isInvisible hides the auth icon but keeps its layout space. isGone, used for the info
        // card below, collapses the view.
        binding.iconIsAuth.isInvisible = item.isAuth != "1"

        binding.tvAgentName.text = item.nickname
        binding.ivInfoCard.isGone = item.hasCard != "1"
        binding.tvIsOnline.isVisible = item.isOnline == "1"
        binding.tvScore.text = item.agentScore
        binding.tvRanking.isGone = true
        // A null count is printed as an empty string. For example, hireWay1Cnt "2" with a null
        // hireWay2Cnt gives "整租2套，合租套".
        binding.tvAreas.text =
            "整租" + (item.hireWay1Cnt ?: "") + "套，合租" + (item.hireWay2Cnt ?: "") + "套"

        // No separator is added between the nickname and the first field. A nickname "N" with
        // goodAtField ["A","B"] gives "-NA-B".
        val trackInfo = StringBuilder("-" + (item.nickname ?: ""))
        item.goodAtField?.forEachIndexed { index, field ->
            trackInfo.append(field)
            if (index != item.goodAtField.lastIndex) {
                trackInfo.append("-")
            }
        }

        // Each tag starts with an action prefix, so call and chat taps on the same row carry
        // different extra info.
        binding.iconCall.setExtraInfo("打电话-$trackInfo")
        binding.iconChat.setExtraInfo("聊天-$trackInfo")

        binding.ivAvatar.load(item.headImg) {
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }

        // A new SimpleMF is built on every bind, and every row gets the same marqueeTexts list.
        val marqueeAdapter2 = SimpleMF<String>(binding.root.context)
        marqueeAdapter2.setData(marqueeTexts)
        binding.marqueeView.setMarqueeFactory(marqueeAdapter2)
        binding.marqueeView.startFlipping()
    }
}
