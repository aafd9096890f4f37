/*
 * A MultiType item delegate that binds a Comment into the shared question item layout. Each view
 * holder gets its click handler once, when it is created. Each bind then loads the avatar through
 * Coil and sets the name and text, because rows are reused.
 */
package delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuestionFirstLevelItemBinding
import app.chat.quicktext.BindingViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import com.drakeet.multitype.ItemViewDelegate
import com.lanmetor.dto.SubdistrictQAResp
import com.solrolia.app.R

/**
 * 小区问答的一级评论：头像、昵称、内容。点一条评论交给子项点击监听（回复它），position 是它在列表里的位置。
 */
class CommentDelegate :
    ItemViewDelegate<SubdistrictQAResp.Comment, BindingViewHolder<QuestionFirstLevelItemBinding>>() {

    /**
     * One listener for the whole delegate, shared by every row.
     */
    private var itemChildClickListener: ((RecyclerView.Adapter<*>, View, Int) -> Unit)? = null

    fun setOnItemChildClickListener(listener: (RecyclerView.Adapter<*>, View, Int) -> Unit) {
        itemChildClickListener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<QuestionFirstLevelItemBinding> {
        val holder = BindingViewHolder(QuestionFirstLevelItemBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it follows rows that moved after
            // binding; it is RecyclerView.NO_POSITION (-1) for a row being removed.
            itemChildClickListener?.invoke(adapter, it, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<QuestionFirstLevelItemBinding>, item: SubdistrictQAResp.Comment) {
        // Circle-cropped; the logo shows while loading and when the load fails.
        holder.binding.ivAvatar.load(item.headPortrait) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }
        // Set on every bind because a reused holder still shows the previous comment's name.
        holder.binding.tvRenterName.text = item.userName
        holder.binding.tvMessage.text = item.content
    }
}
