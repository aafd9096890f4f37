/*
 * Binds GoldAgentResp.PageCard items into agent cards. Each new holder gets 10dp rounded corners
 * and registers the call icon, chat icon and find-house button for child-click callbacks once, at
 * creation rather than on each bind. bindView then fills the title, HTML price text, listing
 * image, operator avatar, name and message from the item.
 */
package app.agent

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.view.roundCorners as applyCorners
import density.dp
import coil.load
import com.solrolia.app.R
import app.binding.GoldAgentCardBinding
import com.lanmetor.dto.GoldAgentResp

class GoldAgentCardAdapter :
    BaseBindingAdapter<GoldAgentResp.PageCard, GoldAgentCardBinding>(GoldAgentCardInflater) {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<GoldAgentCardBinding> {
        val vh = super.onCreateViewHolder(layoutInflater, parent)
        vh.binding.root.applyCorners(radius = 10.dp)
        vh.addOnItemChildChildClickListener(vh.binding.callIcon)
        vh.addOnItemChildChildClickListener(vh.binding.chatIcon)
        vh.addOnItemChildChildClickListener(vh.binding.findHouseButton)
        return vh
    }

    override fun bindView(
        holder: BindingViewHolder<GoldAgentCardBinding>,
        binding: GoldAgentCardBinding,
        item: GoldAgentResp.PageCard
    ) {
        val title = binding.title
        val dateInfo = item.dateInfo
        // Null parts become empty text; for example, location "Downtown" with a null date gives
        // "Downtown()".
        title.text = "${item.locationInfo ?: ""}(${dateInfo ?: ""})"
        val desc = binding.desc
        // priceInfo is parsed as HTML, so its markup styles the description instead of showing as
        // raw tags.
        desc.text = Html.fromHtml(item.priceInfo)
        val icon = binding.icon
        val imgUrl = item.imgUrl
        icon.load(imgUrl)
        val operatorInfo = item.operatorInfo
        val avatar = binding.avatar
        // A null operator and a null headImg both give an empty URL string; ic_logo is the loading
        // placeholder.
        val avatarURL = if (operatorInfo == null) "" else operatorInfo.headImg ?: ""
        avatar.load(avatarURL) { placeholder(R.drawable.ic_logo) }
        val agentName = binding.agentName
        // A null operator leaves a null name, so the text view is cleared for that row.
        agentName.text = operatorInfo?.nickname
        val message = binding.message
        message.text = item.content
    }

    private object GoldAgentCardInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> GoldAgentCardBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): GoldAgentCardBinding = GoldAgentCardBinding.inflate(layoutInflater, root, attachToRoot)
    }
}
