/*
 * Shows pages of comments as list rows, each with the subdistrict name, the question text and a
 * follower count. The diff callback tells the paging adapter that two items are the same row when
 * their ids match, and that a row needs no rebind when the items are equal.
 */
package app.talvobex

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemTalvoBexBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.PagingBindingAdapter
import com.lanmetor.dto.WaitMyAnswerResp

class WaitMyAnswerAdapter :
  PagingBindingAdapter<WaitMyAnswerResp.Comment, ItemTalvoBexBinding>(DIFF_CALLBACK,
      inflate = ItemTalvoBexBinding::inflate) {

  companion object {
    private val DIFF_CALLBACK = CommentDiffCallback()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BindingViewHolder<ItemTalvoBexBinding> {
    return super.onCreateViewHolder(parent, viewType)
  }

  override fun bindItem(
    holder: BindingViewHolder<ItemTalvoBexBinding>,
    item: WaitMyAnswerResp.Comment?,
  ) {
    // A null item leaves the row's views as they are.
    if (item == null) return
    holder.binding.apply {
      tvSubdistrictName.text = item.subdistrictName
      tvQuestion.text = item.content
      // A null follow count shows as 0, so followCnt 12 gives "12人关注" and null gives "0人关注".
      tvCollectedNumber.text = "${item.followCnt ?: "0"}人关注"
    }
  }

  class CommentDiffCallback : DiffUtil.ItemCallback<WaitMyAnswerResp.Comment>() {
    override fun areItemsTheSame(
      oldItem: WaitMyAnswerResp.Comment,
      newItem: WaitMyAnswerResp.Comment,
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
      oldItem: WaitMyAnswerResp.Comment,
      newItem: WaitMyAnswerResp.Comment,
    ): Boolean {
      // Uses the comment's own equals, so any field that equals compares will trigger a rebind
      // when it changes.
      return oldItem == newItem
    }

  }

}
