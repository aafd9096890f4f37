/*
 * Binds one row per operator of a house demand: badges, house counts, avatar, action icons, and
 * two nested lists for good-at labels and a stats strip. bindItem calls helper functions that
 * reuse the nested adapters and spacing decoration already stored on the row's views instead of
 * creating new ones on each bind. A text built from the nickname and good-at fields is attached to
 * the action icons through setExtraInfo.
 */
package app.demand.list

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import androidx.core.content.ContextCompat.getColor
import app.util.setExtraInfo
import coil.load
import coil.transform.CircleCropTransformation
import com.solrolia.app.R
import app.binding.ItemFindHouseDemandBinding
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.widget.BaseBindingAdapter

class OperatorAdapter : BaseBindingAdapter<FindHouseDemandResp.FindHouseDemand.Operator,
        ItemFindHouseDemandBinding>(ItemFindHouseDemandBinding::inflate) {

    var keyword: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflateLayout: Int
    ): BindingViewHolder<ItemFindHouseDemandBinding> {
        val holder = super.onCreateViewHolder(parent, inflateLayout)
        // Registered once per holder here, so rebinding a recycled row adds no further
        // registrations.
        holder.addOnItemChildChildClickListener(holder.binding.iconCollect)
        holder.addOnItemChildChildClickListener(holder.binding.iconChat)
        holder.addOnItemChildChildClickListener(holder.binding.iconCall)
        holder.addOnItemChildChildClickListener(holder.binding.tvInfoCard)
        holder.addOnItemChildChildClickListener(holder.binding.ivInfoCard)
        holder.addOnItemChildChildClickListener(holder.binding.tvGetHousePhotoOnline)
        return holder
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemFindHouseDemandBinding>,
        binding: ItemFindHouseDemandBinding,
        item: FindHouseDemandResp.FindHouseDemand.Operator
    ) {
        bindGoodAtFields(binding, item)
        bindStats(binding, item)

        // Only "1" shows the auth badge. INVISIBLE keeps its space, while llAgentInfo uses GONE
        // and collapses.
        binding.iconIsAuth.visibility =
            if (item.isAuth == "1") VISIBLE else INVISIBLE
        binding.tvAgentName.text = item.nickname

        val hasCard = "1" == item.hasCard
        if (hasCard) {
            binding.llAgentInfo.visibility = VISIBLE
        } else {
            binding.llAgentInfo.visibility = GONE
        }

        binding.tvHouseNumbers.text = "整租${item.hireWay1Cnt}套，合租${item.hireWay2Cnt}套"

        binding.iconCollect.visibility = View.GONE
        // "-nickname" followed by the good-at fields joined with "-"
        val goodAtField = StringBuilder("-${item.nickname ?: ""}")
        // For nickname "Lee" and fields ["A","B"], this yields "-LeeA-B". A null nickname gives
        // just "-", and a null field list leaves only the nickname part.
        item.goodAtField?.forEachIndexed { index, s ->
            goodAtField.append(s)
            if (index != item.goodAtField?.lastIndex) {
                goodAtField.append("-")
            }
        }
        binding.tvGetHousePhotoOnline.setExtraInfo("在线获取 房源图片-$goodAtField")
        binding.iconCall.setExtraInfo("打电话-$goodAtField")
        binding.iconChat.setExtraInfo("聊天-$goodAtField")
        // "1" marks the operator as collected and gives the filled red icon. Any other value, null
        // included, gives the outline grey icon, each with its matching description and extra
        // info.
        if ("1" == item.isCollect) {
            binding.iconCollect.setIcon(R.string.blt_xin_shoucang)
            binding.iconCollect.setTint(
                getColor(binding.iconCollect.context, R.color.red_ff3e33))
            binding.iconCollect.contentDescription = "取消收藏"
            binding.iconCollect.setExtraInfo("取消收藏-$goodAtField")
        } else {
            binding.iconCollect.setIcon(R.string.blt_xin_shoucang1)
            binding.iconCollect.setTint(
                getColor(binding.iconCollect.context, R.color.grey_999999))
            binding.iconCollect.contentDescription = "收藏"
            binding.iconCollect.setExtraInfo("收藏-$goodAtField")
        }

        // The logo shows while the image loads and again if loading fails.
        binding.ivAvatar.load(item.headImg) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }
    }

    fun bindStats(
        binding: ItemFindHouseDemandBinding,
        operator: FindHouseDemandResp.FindHouseDemand.Operator
    ) {
        // Rebuilt on every bind in this order: score, then either active days or viewing count,
        // then service time. For score 4.8, dealCnt 12, doneYears 3 and a non-matching id, the
        // list is "4.8评分", "·12次带看", "·3服务时长".
        val adapter = ensureStatsAdapter(binding)
        val items = mutableListOf<String>()
        items.add("${operator.agentScore}评分")
        // Ids starting with SaasKdy_ show activeDay, which defaults to "0" when null. A null id
        // falls to the dealCnt branch.
        if (operator.agencyUserId?.startsWith("SaasKdy_") == true) {
            items.add("·${operator.activeDay ?: "0"}活跃")
        } else {
            items.add("·${operator.dealCnt}次带看")
        }
        items.add("·${operator.doneYears}服务时长")
        adapter.replaceData(items.toList())
    }

    fun ensureStatsAdapter(binding: ItemFindHouseDemandBinding): TextAdapter {
        // Reuses the adapter already set on this row's list, so a recycled row keeps one instance.
        // An adapter of any other type found there is replaced.
        var adapter = binding.rvInfo.adapter as? TextAdapter
        if (adapter == null) {
            adapter = TextAdapter()
            binding.rvInfo.adapter = adapter
        }
        return adapter
    }

    fun bindGoodAtFields(
        binding: ItemFindHouseDemandBinding,
        operator: FindHouseDemandResp.FindHouseDemand.Operator
    ) {
         val adapter = ensureLabelAdapter(binding)
        addSpacingDecoration(binding)
        adapter.replaceData(operator.goodAtField)

        // Hidden when the field list is null or empty, so an empty label strip leaves no gap.
        binding.rvLabels.isVisible = !operator.goodAtField.isNullOrEmpty()
    }

    fun ensureLabelAdapter(binding: ItemFindHouseDemandBinding): LabelAdapter {
        var adapter = binding.rvLabels.adapter as? LabelAdapter
        if (adapter == null) {
            adapter = LabelAdapter()
            binding.rvLabels.adapter = adapter
        }
        return adapter
    }

    fun addSpacingDecoration(binding: ItemFindHouseDemandBinding) {
        // The count check keeps recycled rows from stacking another 4dp decoration on every bind.
        if (binding.rvLabels.itemDecorationCount == 0) {
            binding.rvLabels.addItemDecoration(
                SpacingItemDecoration(
                    trailingCount = 1,
                    rightOffset = DensityUtil.dpToPx(4).toInt()
                )
            )
        }
    }
}
