/*
 * Binds AgentItem wrappers into gold-adviser rows, reading the AgentVO from each wrapper's
 * agentVo. showRanking is fixed at construction and selects one of two modes. In ranking mode,
 * each row gets a rank badge chosen by its position, an ask button and area text. In listing mode,
 * each row gets a house count with a starting-price span and a photo button. startPrice and
 * landlordName are shared by all rows and read on each bind, so they must be set before binding or
 * before a refresh. onCreateViewHolder does the one-time view setup, and bindView fills per-item
 * content. bindLabel handles the label strip.
 */
package app.ui.subdistrict

import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import agent.vo.AgentVO
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.load
import com.noober.background.drawable.DrawableCreator
import com.solrolia.app.R
import app.binding.GoldAgentVillageItemBinding
import density.dp
import shadow.applyShadow
import app.util.SpanHelper
import androidx.core.content.ContextCompat.getColor
import app.util.ignoreSensors
import app.util.setExtraInfo

/**
 * 小区金牌顾问适配器
 */
class VillageGoldAgentAdapter(private val showRanking: Boolean = false) :
    BaseBindingAdapter<AgentItem, GoldAgentVillageItemBinding>(GoldAgentVillageItemBinding::inflate) {
    /**
     * Inserted as-is into the listing-mode span, both in the sentence and in the highlighted "¥…"
     * part.
     */
    var startPrice: String? = "0"

    /**
     * Inserted into tvTakeLookInfo by a string template on every bind.
     */
    var landlordName: String? = null

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<GoldAgentVillageItemBinding> {
        val viewHolder = super.onCreateViewHolder(layoutInflater, parent)
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.iconChat)
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.iconCall)
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.ivInfoCard)
        // The photo/ask button is registered along with the chat, call and info-card views, so
        // taps on it reach the same child-click path.
        viewHolder.addOnItemChildChildClickListener(viewHolder.binding.tvGetHousePhotoOnline)
        val context = viewHolder.binding.root.context
        viewHolder.binding.root.applyShadow(10.dp)

        // View.setForeground exists only from API 23. On older devices the rounded grey outline is
        // not applied, and only the shadow remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val drawable = DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT)
                .setStrokeColor(getColor(context, R.color.grey_eeeeee))
                .setCornersRadius(10.dp)
                .setStrokeWidth(1.dp)
                .build()
            viewHolder.binding.root.foreground = drawable
        }
        (viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            10.dp.toInt()
        return viewHolder
    }

    override fun bindView(
        holder: BindingViewHolder<GoldAgentVillageItemBinding>,
        binding: GoldAgentVillageItemBinding,
        wrapper: AgentItem
    ) {
        val item = wrapper.agentVo
        holder.itemView.ignoreSensors()
        bindLabel(binding, item)
        binding.tvInfo.text = item.info
        binding.tvTakeLookInfo.text = "${landlordName}房东"
        binding.iconIsAuth.isInvisible = item.isAuth != "1"
        binding.tvAgentName.text = item.nickname
        binding.ivInfoCard.isGone = item.hasCard != "1"
        binding.tvIsOnline.isVisible = item.isOnline == "1"
        binding.tvScore.text = item.agentScore
        // Visibility is set on every bind because holders are recycled between modes and
        // positions.
        binding.tvRanking.isVisible = showRanking
        if (showRanking) {
            // Positions 0 to 2 use image-only badges, and their text is cleared because a recycled
            // holder may still hold a number. From position 3 onward, the fourth badge shows a
            // 1-based rank, so position 3 displays "4".
            when (holder.bindingAdapterPosition) {
                0 -> {
                    binding.tvRanking.setBackgroundResource(R.drawable.ic_gold_agent_ranking_1)
                    binding.tvRanking.text = null
                }
                1 -> {
                    binding.tvRanking.setBackgroundResource(R.drawable.ic_gold_agent_ranking_2)
                    binding.tvRanking.text = null
                }
                2 -> {
                    binding.tvRanking.setBackgroundResource(R.drawable.ic_gold_agent_ranking_3)
                    binding.tvRanking.text = null
                }
                else -> {
                    binding.tvRanking.setBackgroundResource(R.drawable.ic_gold_agent_ranking_4)
                    binding.tvRanking.text = (holder.bindingAdapterPosition + 1).toString()
                }
            }

            binding.tvGetHousePhotoOnline.text = "向他提问"
            binding.tvAreas.text = "地区：${item.knowArea}"
        } else {
            binding.tvGetHousePhotoOnline.text = "获取房源图片"
            // Null or non-numeric counts count as 0. For example, "3" and "x" give houseCount 3.
            val houseCount =
                (item.hireWay1Cnt?.toIntOrNull() ?: 0) + (item.hireWay2Cnt?.toIntOrNull() ?: 0)
            // With houseCount 5 and startPrice "1200", the text is "在租房源5套，¥1200起", and only
            // "¥1200" gets color_ff6a39.
            SpanHelper
                .createOption(binding.root.context, "在租房源${houseCount}套，¥${startPrice}起")
                .createItem("¥${startPrice}")
                .setColorRes(R.color.color_ff6a39)
                .applyTo(binding.tvAreas)
        }

        // Same format as the other adviser list: a nickname "N" with fields ["A","B"] gives
        // "-NA-B".
        val trackInfo = StringBuilder("-" + (item.nickname ?: ""))
        item.goodAtField?.forEachIndexed { index, field ->
            trackInfo.append(field)
            if (index != item.goodAtField.lastIndex) {
                trackInfo.append("-")
            }
        }

        binding.tvGetHousePhotoOnline.setExtraInfo("在线获取 房源图片-${trackInfo}")
        binding.iconCall.setExtraInfo("打电话-$trackInfo")
        binding.iconChat.setExtraInfo("聊天-$trackInfo")


        binding.ivAvatar.load(item.headImg) {
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }
    }

    /**
     * The label strip is hidden when showLabels is null or empty. The text is still assigned in
     * both cases.
     */
    private fun bindLabel(binding: GoldAgentVillageItemBinding, agentVo: AgentVO) {
        binding.llRec.isGone = agentVo.showLabels == null || agentVo.showLabels.length <= 0
        binding.tvRecContent.text = agentVo.showLabels
    }

}
