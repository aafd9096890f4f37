/*
 * Binds the user's sublet listings to cards and sends taps to two optional listeners: one for the
 * whole card and one for the card's child controls. Click handlers are attached once per holder in
 * onCreateViewHolder, so binding only sets content and visibility. The list is kept by reference,
 * and each setData redraws every card.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubletItemBinding
import app.chat.quicktext.BindingViewHolder
import app.util.OnItemClickListener
import coil.load
import coil.transform.RoundedCornersTransformation
import com.lanmetor.dto.MySubletListItemResp
import density.DensityUtil

/**
 * 我的转租：封面、小区、出租方式、租金、描述和审核状态。点整张卡片交给 onItemClickListener，分享、海报、
 * 编辑、删除交给 onItemChildClickListener；分享只对审核通过（checkStatus 1）的转租显示。
 */
class MySubletListAdapter : RecyclerView.Adapter<BindingViewHolder<SubletItemBinding>>() {
    /**
     * Null until setData is first called; getItemCount reports 0 until then.
     */
    private var items: List<MySubletListItemResp>? = null

    val data: List<MySubletListItemResp>?
        get() = items

    var onItemClickListener: OnItemClickListener? = null

    var onItemChildClickListener: OnItemClickListener? = null

    /**
     * Keeps the given list itself, so later changes to that list show up only after another
     * notify.
     */
    fun setData(list: List<MySubletListItemResp>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SubletItemBinding> {
        val holder = BindingViewHolder(SubletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is passed on as is, so a card tapped while it is unbound reports
            // NO_POSITION (-1).
            onItemClickListener?.onItemClick(this, it, holder.bindingAdapterPosition)
        }
        // Listener and position are read at click time.
        holder.binding.run { listOf(iconViewShare, tvShare, tvEdit, tvDelete) }.forEach { view ->
            view.setOnClickListener {
                onItemChildClickListener?.onItemClick(this, it, holder.bindingAdapterPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SubletItemBinding>, position: Int) {
        // Returns without binding when the list is null or the position is past its end.
        val item = items?.getOrNull(position) ?: return
        holder.binding.apply {
            ivCover.load(item.imgUrl) {
                transformations(RoundedCornersTransformation(DensityUtil.dp(4)))
            }
            tvSubdistrictName.text = item.subdistrictName
            // Only "1" counts as whole rent; any other value, null included, shows shared rent.
            tvHireWay.text = if (item.hireWay == "1") "整租" else "合租"
            // A null rent still shows the currency sign on its own, as "¥".
            tvMonthRent.text = "¥${item.monthRent.orEmpty()}"
            tvDesc.text = item.shortDescribe
            // An unknown status blanks the label instead of leaving a recycled card's old text.
            tvLabel.text = when (item.checkStatus) {
                0 -> "审核中"
                1 -> "已发布"
                2 -> "审核未通过"
                else -> ""
            }
            tvTips.text = item.refuseReason
            // The reason line needs both a rejected status (2) and a non-empty reason; for
            // example, status 2 with a null reason stays hidden.
            tvTips.isVisible = item.checkStatus == 2 && !item.refuseReason.isNullOrEmpty()
            // Visibility is set both ways on every bind, because a recycled card could still show
            // a previous item's share controls.
            val shareable = item.checkStatus == 1
            iconViewShare.isVisible = shareable
            tvShare.isVisible = shareable
            tvShareTips.isVisible = shareable
        }
    }
}
