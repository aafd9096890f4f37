/*
 * Paging adapter that renders the user's question comments into MyQuestionItemBinding rows. The
 * base PagingBindingAdapter inflates each row with the given inflate reference and calls bindItem
 * for each position. DIFF_CALLBACK lets paging work out which rows changed between submitted
 * pages.
 */
package ui.myquestions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.MyQuestionItemBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.PagingBindingAdapter
import com.lanmetor.dto.MyQuestionResp

class MyQuestionsAdapter :
    PagingBindingAdapter<MyQuestionResp.Comment, MyQuestionItemBinding>(
        DIFF_CALLBACK,
        MyQuestionItemBinding::inflate
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MyQuestionItemBinding> {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun bindItem(holder: BindingViewHolder<MyQuestionItemBinding>, item: MyQuestionResp.Comment?) {
        // A null item returns before writing, so the row keeps whatever text it showed last.
        item ?: return
        holder.binding.apply {
            tvSubdistrictName.text = item.subdistrictName;
            tvQuestion.text = item.content
            // A null followCnt shows "0人关注". For example, followCnt "12" shows "12人关注".
            tvCollectedNumber.text = (item.followCnt ?: "0") + "人关注"
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyQuestionResp.Comment>() {
            override fun areContentsTheSame(
                oldItem: MyQuestionResp.Comment,
                newItem: MyQuestionResp.Comment
            ): Boolean {
                // Contents compare with equals, so a change in any field rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: MyQuestionResp.Comment,
                newItem: MyQuestionResp.Comment
            ): Boolean {
                // Rows are matched by id, so an edited comment keeps its row.
                return oldItem.id == newItem.id
            }

        }
    }
}
