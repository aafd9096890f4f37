/*
 * Binds house shoot-list items into photo cards. Each view holder rounds the cover and registers
 * child clicks on the info card, agent link and cover. bindItem then fills the cover, a label
 * chosen by position, the agent name, info-card visibility and text.
 */
package fennoto

import android.view.View
import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import density.dp
import app.view.roundCorners as roundCorner
import coil.load
import app.binding.ItemFennoToPhotoBinding
import com.lanmetor.dto.ShootListResp
import com.lanmetor.widget.BaseBindingAdapter

class HousePhotoAdapter : BaseBindingAdapter<ShootListResp.House,ItemFennoToPhotoBinding>(
    ItemFennoToPhotoBinding::inflate){

    /**
     * bindItem reads this on every bind, so changing it shows only after items are rebound.
     */
    var position = 0 // 0：显示帮拍用时，其他：显示用户评分

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemFennoToPhotoBinding> {
        // Setup runs once per created holder rather than on each bind.
        return super.onCreateViewHolder(parent, viewType).also { vh ->
            vh.binding.ivCover.roundCorner(8.dp)
            vh.addOnItemChildChildClickListener(vh.binding.ivInfoCard)
            // 联系经纪人和封面点击
            vh.addOnItemChildChildClickListener(vh.binding.tvLinkAgent)
            vh.addOnItemChildChildClickListener(vh.binding.ivCover)
        }
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemFennoToPhotoBinding>,
        binding: ItemFennoToPhotoBinding,
        item: ShootListResp.House
    ) {
        val houseVideo = item.houseVideo
        val otherInfo = item.otherInfo
        // 封面图
        binding.ivCover.load(houseVideo?.videoCoverUrl?:"")
        // 时长/分/用户评分
        binding.tvScore.text = if(position!=0) "用户评分"+(otherInfo?.score?.replace(".0","")?:"")  else "帮拍用时"+(otherInfo?.shootTime?.replace(".0","")?:"0")+"分钟"

        binding.tvAgentName.text = otherInfo?.operatorNickname
        // 信息卡
        binding.ivInfoCard.visibility = if(otherInfo!=null && otherInfo.hasCard!=null && otherInfo.hasCard==1) View.VISIBLE else View.GONE
        // 文本内容
        binding.tvDesc.text = otherInfo?.text
    }
}
