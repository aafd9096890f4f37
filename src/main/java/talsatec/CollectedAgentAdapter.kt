/*
 * Binds collected-agent list rows from a paging source into view-binding holders: it shows name,
 * avatar, rating, years and specialty, toggles the info row and auth icon by string flags, and
 * registers child views for click callbacks. Items are diffed by id for identity and by equality
 * for content. Rows are inflated through a Function3 object passed to the base adapter.
 */
package talsatec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.PagingBindingAdapter
import app.kotlin.function.Function3
import coil.load
import coil.transform.CircleCropTransformation
import com.solrolia.app.R
import app.binding.ItemCollectedAgentListBinding
import com.lanmetor.dto.CollectedAgentListResp

/**
 * 收藏经纪人适配器
 */
class CollectedAgentAdapter : PagingBindingAdapter<CollectedAgentListResp.Operator, ItemCollectedAgentListBinding>(DIFF_CALLBACK, ViewBindingInflater::invoke) {

    override fun bindItem(holder: BindingViewHolder<ItemCollectedAgentListBinding>, item: CollectedAgentListResp.Operator?) {
        // Paging placeholders arrive as null; such rows are left with whatever the recycled
        // binding last showed.
        if (item == null) return
        val binding = holder.binding

        binding.tvAgentName.text = item.nickname

        // 经纪人信息行 hasCard == "1" 时显示，否则隐藏
        if ("1" == item.hasCard) {
            binding.llAgentInfo.visibility = View.VISIBLE
        } else {
            binding.llAgentInfo.visibility = View.GONE
        }

        // 头像
        binding.ivAvatar.load(item.headImg) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }

        // Non-numeric or missing praiseCnt falls back to zero stars; for example "4" gives 4f,
        // while "4.5" gives 0f because toIntOrNull fails.
        binding.ratingStart.setStar(item.praiseCnt?.toIntOrNull()?.toFloat() ?: 0f)
        binding.tvYearCount.text = "从业${item.doneYears}年｜口碑"
        binding.tvIntroduce.text = "经纪人特质：${item.goodAtField}"

        //擅长领域
        binding.tvIntroduce.visibility = if (!item.goodAtField.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        //是否认证图标显示
        binding.iconIsAuth.visibility = if (item.isAuth == "1") View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCollectedAgentListBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        with(holder.binding) {
            // Click listeners are attached once per created holder, not per bind, so they survive
            // view recycling.
            holder.addOnItemChildChildClickListener(iconCall)
            holder.addOnItemChildChildClickListener(iconChat)
            holder.addOnItemChildChildClickListener(tvInfoCard)
            holder.addOnItemChildChildClickListener(ivInfoCard)
            holder.addOnItemChildChildClickListener(tvAgentName)
        }
        return holder
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CollectedAgentListResp.Operator>() {

            override fun areItemsTheSame(oldItem: CollectedAgentListResp.Operator, newItem: CollectedAgentListResp.Operator): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CollectedAgentListResp.Operator, newItem: CollectedAgentListResp.Operator): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Adapts the binding's static inflate to the Function3 shape the base adapter expects; the
     * arguments are inflater, parent and attach flag.
     */
    object ViewBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemCollectedAgentListBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemCollectedAgentListBinding =
            ItemCollectedAgentListBinding.inflate(p1, p2, p3)
    }

}
