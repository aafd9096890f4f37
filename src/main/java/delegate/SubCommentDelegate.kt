/*
 * A MultiType item delegate that shows a SubComment in the same layout as a top-level comment. The
 * layout is reworked when the holder is created: it is indented, the avatar and name views are
 * hidden, and the click handler is attached. Each bind then writes the name and content into the
 * message view alone.
 */
package delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuestionFirstLevelItemBinding
import app.chat.quicktext.BindingViewHolder
import com.drakeet.multitype.ItemViewDelegate
import com.lanmetor.dto.SubdistrictQAResp
import density.DensityUtil

/**
 * 小区问答的回复：缩进在所属评论下面，显示“昵称：内容”。点一条回复交给子项点击监听（回复它）。
 */
class SubCommentDelegate :
    ItemViewDelegate<SubdistrictQAResp.SubComment, BindingViewHolder<QuestionFirstLevelItemBinding>>() {

    /**
     * One listener for the whole delegate, shared by every reply row, set apart from the comment
     * delegate's.
     */
    private var itemChildClickListener: ((RecyclerView.Adapter<*>, View, Int) -> Unit)? = null

    fun setOnItemChildClickListener(listener: (RecyclerView.Adapter<*>, View, Int) -> Unit) {
        itemChildClickListener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<QuestionFirstLevelItemBinding> {
        val holder = BindingViewHolder(QuestionFirstLevelItemBinding.inflate(LayoutInflater.from(context), parent, false))
        // Replies sit under their comment: indented, without an avatar.
        holder.binding.root.setPaddingRelative(DensityUtil.dp(48).toInt(), 0, 0, 0)
        holder.binding.ivAvatar.visibility = View.GONE
        // The name is hidden here because onBindViewHolder puts it in front of the message
        // instead.
        holder.binding.tvRenterName.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it tracks moved rows, and it is NO_POSITION
            // (-1) for a row being removed.
            itemChildClickListener?.invoke(adapter, it, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<QuestionFirstLevelItemBinding>, item: SubdistrictQAResp.SubComment) {
        // orEmpty keeps a missing name or content from showing as null; with both missing the row
        // shows only the full-width colon.
        holder.binding.tvMessage.text = "${item.userName.orEmpty()}：${item.content.orEmpty()}"
    }
}
