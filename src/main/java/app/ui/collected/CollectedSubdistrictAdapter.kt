/*
 * Binds paged collected-subdistrict items into rows showing a rounded photo, the name, two price
 * figures and a horizontal tag list. Diffing matches rows by id and redraws a row when the whole
 * item differs by equals. Each row's nested LabelAdapter is created once per view holder and
 * reused, with its data replaced on every bind.
 */
package app.ui.collected

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.PagingBindingAdapter
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import app.util.SpanHelper
import app.view.roundCorners
import coil.load
import com.solrolia.app.R
import app.binding.ItemCollectedSubdistrictBinding
import app.binding.ItemCollectedSubdistrictLabelBinding
import com.lanmetor.dto.CollectedSubdistrictResp.Collect
import com.lanmetor.widget.BaseBindingAdapter

class CollectedSubdistrictAdapter : PagingBindingAdapter<Collect, ItemCollectedSubdistrictBinding>(diffCallback = diffCallback,
    inflate = ItemCollectedSubdistrictBinding::inflate
) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<Collect>() {
            override fun areContentsTheSame(
                oldItem: Collect,
                newItem: Collect
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: Collect,
                newItem: Collect
            ): Boolean {
                // Same id means the same row, so an edited item is treated as a change rather than
                // a remove plus an insert.
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCollectedSubdistrictBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Corner rounding is set once per created holder, not on every bind.
        holder.binding.ivMainPhoto.roundCorners(DensityUtil.dpToPx(6))
        return holder
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemCollectedSubdistrictBinding>,
        item: Collect?
    ) {
        // A null item leaves the row's views as any earlier binding left them.
        val item = item ?: return
        val itemBinding = holder.binding
        itemBinding.tvSubdistrictName.text = item.subdistrictName
        // Missing price info yields an empty amount after the ¥ sign rather than null text.
        SpanHelper.SpanSession(
            itemBinding.root.context,
            "整租¥${item.avgPriceInfo?.hireWay1 ?: ""}    合租¥${item.avgPriceInfo?.hireWay2 ?: ""}"
        ).createItem("整租").setColorRes(R.color.black_333333).setSize(12).append("合租")
            .setColorRes(R.color.black_333333).setSize(12).applyTo(itemBinding.tvPrice)
        // Recycled holders already carry the adapter and decoration, and adding the decoration
        // again would stack the spacing.
        if (itemBinding.rvLabels.adapter == null) {
            itemBinding.rvLabels.adapter = LabelAdapter()
            itemBinding.rvLabels.addItemDecoration(SpacingItemDecoration(rightOffset = DensityUtil.dpToPx(4).toInt()))
        }
        (itemBinding.rvLabels.adapter as LabelAdapter).replaceData(item.houseTags)
        itemBinding.ivMainPhoto.load(item.picture ?: "")
    }

    class LabelAdapter : BaseBindingAdapter<String, ItemCollectedSubdistrictLabelBinding>(
        ItemCollectedSubdistrictLabelBinding::inflate) {

        override fun bindItem(
            holder: BindingViewHolder<ItemCollectedSubdistrictLabelBinding>,
            itemBinding: ItemCollectedSubdistrictLabelBinding,
            item: String
        ) {
            itemBinding.tvLabel.text = item
        }
    }
}
