/*
 * Binds recommended subdistrict entries: a rounded photo loaded with Coil, the name, match text,
 * rental count and a two-part average price line. The consult button is registered for child
 * clicks when each holder is created.
 */
package ui.adapter

import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.solrolia.app.R
import com.lanmetor.dto.RecSubdistrictResp
import com.lanmetor.widget.BaseBindingAdapter
import app.binding.ItemRecSubsistrictBinding
import density.dp
import app.util.SpanHelper
import app.chat.quicktext.BindingViewHolder

/**
 * 推荐Adapter
 */
class RecSubdistrictAdapter : BaseBindingAdapter<RecSubdistrictResp.Sub, ItemRecSubsistrictBinding>(ItemRecSubsistrictBinding::inflate) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemRecSubsistrictBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Registered at creation rather than in bindItem, so each holder sets up tvConsult
            // only once.
            addOnItemChildChildClickListener(binding.tvConsult)
        }
    }


    override fun bindItem(
        holder: BindingViewHolder<ItemRecSubsistrictBinding>,
        binding: ItemRecSubsistrictBinding,
        item: RecSubdistrictResp.Sub
    ) {
        val mainImage = item.mainImage
        binding.ivHousePhoto.load(mainImage) {
            transformations(RoundedCornersTransformation(6.dp))
        }
        binding.tvTitle.text = item.subdistrictName
        // matchNo is appended directly after the label with no separator.
        binding.tvMatchDegree.text = "匹配" + item.matchNo
        binding.tvRentingInfo.text = "在租房源${item.houseCnt}套"
        // Both price substrings are styled at size 18 in red. When avgPriceInfo is null, string
        // concatenation writes the literal text null into them.
        SpanHelper
            .createOption(
                binding.tvPrice.context,
                "整租均价¥" + item.avgPriceInfo?.hireWay1 + " 合租均价¥" + item.avgPriceInfo?.hireWay2
            )
            .createItem("¥" + item.avgPriceInfo?.hireWay1).setSize(18).setColorRes(R.color.red_ff3e33)
            .append("¥" + item.avgPriceInfo?.hireWay2)?.setSize(18)?.setColorRes(R.color.red_ff3e33)?.applyTo(binding.tvPrice)

    }
}
