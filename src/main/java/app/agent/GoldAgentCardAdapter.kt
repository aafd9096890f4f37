package app.agent

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.util.applyCorners
import density.dp
import coil.load
import com.solrolia.app.R
import com.lanmetor.databinding.ItemGoldAgentCardBinding
import com.lanmetor.dto.GoldAgentResp

class GoldAgentCardAdapter :
    BaseBindingAdapter<GoldAgentResp.PageCard, ItemGoldAgentCardBinding>(GoldAgentCardInflater) {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemGoldAgentCardBinding> {
        // Corners and click targets are set once per holder here, not on every bind.
        val vh = super.onCreateViewHolder(layoutInflater, parent)
        vh.binding.root.applyCorners(radius = dp(10))
        click(vh, vh.binding.iconCall)
        click(vh, vh.binding.iconChat)
        click(vh, vh.binding.tvFindHouse)
        return vh
    }

    override fun bindView(
        holder: BindingViewHolder<ItemGoldAgentCardBinding>,
        binding: ItemGoldAgentCardBinding,
        item: GoldAgentResp.PageCard
    ) {
        val title = binding.title
        val dateInfo = item.dateInfo
        // The brackets always appear: location "A" with no date gives "A()".
        title.text = "${item.locationInfo ?: ""}(${dateInfo ?: ""})"
        val desc = binding.desc
        // priceInfo is treated as HTML markup, not plain text.
        desc.text = Html.fromHtml(item.priceInfo)
        val icon = binding.ivIcon
        val imgUrl = item.imgUrl
        icon.load(imgUrl)
        val operatorInfo = item.operatorInfo
        val avatar = binding.ivAgentAvatar
        // load runs even with no operator or head image, so the request replaces a recycled row's
        // earlier avatar.
        val avatarURL = if (operatorInfo == null) "" else operatorInfo.headImg ?: ""
        avatar.load(avatarURL) { placeholder(R.drawable.ic_logo) }
        val agentName = binding.agentName
        // A null nickname still clears the text left by a recycled row.
        agentName.text = operatorInfo?.nickname
        val message = binding.message
        message.text = item.content
    }

    private object GoldAgentCardInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemGoldAgentCardBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): ItemGoldAgentCardBinding = ItemGoldAgentCardBinding.inflate(layoutInflater, root, attachToRoot)
    }
}
