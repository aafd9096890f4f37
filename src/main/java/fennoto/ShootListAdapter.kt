/*
 * Binds one row per shoot request, filling in its address, price range and content, and registers
 * the delete button as a child-click target for the fragment's listener.
 */
package fennoto

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ItemFennoToVideoDemandBinding
import app.chat.quicktext.BindingViewHolder
import com.lanmetor.dto.ShootListResp
import com.lanmetor.widget.BaseBindingAdapter

class ShootListAdapter : BaseBindingAdapter<ShootListResp.ShootList, ItemFennoToVideoDemandBinding>(
    ItemFennoToVideoDemandBinding::inflate
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemFennoToVideoDemandBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            this.addOnItemChildChildClickListener(binding.tvDel)
        }
    }

    override fun bindItem(holder: BindingViewHolder<ItemFennoToVideoDemandBinding>, binding: ItemFennoToVideoDemandBinding, item: ShootListResp.ShootList) {
        binding.tvAddress.text = item.areaInfo
        // The text is blank only when both prices are exactly "0". Start "0" and end "3000" gives
        // "¥0-3000", and a null price prints as empty, as in "¥-3000".
        binding.tvMonthRent.text = "¥${item.startPrice ?: ""}-${item.endPrice ?: "" }".takeIf { item.startPrice != "0" || item.endPrice != "0" } ?: ""
        binding.tvContent.text = "帮拍内容：${item.content}"
        binding.tvContent.isVisible = !item.content.isNullOrBlank()
    }
}
