/*
 * Binds one row per FennoToResp.Info agent entry: avatar, badges, description, and optional price,
 * hire-way and special-need texts. It also sets one type label whose text and icon depend on the
 * adapter-wide mode. setItemTag sets that mode between bindings, while onCreateViewHolder
 * registers each row's tappable child views once per holder.
 */
package app.demand.list

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.chat.quicktext.BindingViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import com.solrolia.app.R
import app.binding.ItemDemandHagglingBinding
import com.lanmetor.dto.FennoToResp
import com.lanmetor.ui.demand.haggling.HagglingMode
import com.lanmetor.widget.BaseBindingAdapter

class HagglingAdapter : BaseBindingAdapter<FennoToResp.Info,
        ItemDemandHagglingBinding>(ItemDemandHagglingBinding::inflate) {

    /**
     * Shared by all rows. setItemTag does not rebind, so rows already on screen keep their old
     * label until they are bound again.
     */
    private var mode = HagglingMode.BARGAIN

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflateLayout: Int
    ): BindingViewHolder<ItemDemandHagglingBinding> {
        val holder = super.onCreateViewHolder(parent, inflateLayout)
        // Registered here rather than in bindItem, because this runs once per holder while
        // bindItem runs on every rebind of a recycled row.
        holder.addOnItemChildChildClickListener(holder.binding.iconCall)
        holder.addOnItemChildChildClickListener(holder.binding.iconChat)
        holder.addOnItemChildChildClickListener(holder.binding.tvInfoCard)
        holder.addOnItemChildChildClickListener(holder.binding.ivInfoCard)
        holder.addOnItemChildChildClickListener(holder.binding.tvAgentName)
        return holder
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemDemandHagglingBinding>,
        binding: ItemDemandHagglingBinding,
        item: FennoToResp.Info
    ) {

        binding.ivAvatar.load(item.operatorHeadImg) {
            transformations(CircleCropTransformation())
        }
        // Only the string "1" shows the badge. INVISIBLE keeps its space so the name does not
        // shift, whereas llAgentInfo below uses GONE and collapses.
        binding.iconIsAuth.visibility =
            if (item.isAuth == "1") VISIBLE else INVISIBLE
        binding.tvAgentName.text = item.nickname
        val hasCard = "1" == item.hasCard
        if (hasCard) {
            binding.llAgentInfo.visibility = VISIBLE
        } else {
            binding.llAgentInfo.visibility = GONE
        }

        binding.tvDesc.text = item.text2
        binding.tvPrice.text = item.monthRent
        // Visibility is reset on every bind. A row recycled from an item that had a price
        // therefore hides it when this item's value is null or empty.
        binding.tvPrice.isVisible = !item.monthRent.isNullOrEmpty()
        binding.tvHireway.text = item.hireWay
        binding.tvHireway.isVisible = !item.hireWay.isNullOrEmpty()
        binding.tvSpecial.text = item.needSpecial
        binding.tvSpecial.isVisible = !item.needSpecial.isNullOrEmpty()

        // For example, in BARGAIN mode with bargainPrice 200, the label shows 200 in its text and
        // the haggling icon at the start edge.
        when (mode) {
            HagglingMode.BARGAIN -> {
                binding.tvItemType.text = "砍掉${item.bargainPrice}元"
                binding.tvItemType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_demand_haggling, 0, 0, 0
                )
            }

            HagglingMode.EVAL -> {
                binding.tvItemType.text = "评分${item.agentScore}分"
                binding.tvItemType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_demand_eval, 0, 0, 0
                )
            }

            HagglingMode.RENTING -> {
                binding.tvItemType.text = "在租房${item.houseCnt}套"
                binding.tvItemType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_demand_house_source, 0, 0, 0
                )
            }
        }
    }

    fun setItemTag(itemTag: HagglingMode) {
        mode = itemTag
    }
}
