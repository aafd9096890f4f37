package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lanmetor.dto.CommentListResp

internal class SubCommentItemRenderer(
    private val subComments: List<CommentListResp.SubComment>,
    private val callback: CommentCallback
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie in 0 until subComments.size; an out-of-range index throws.
        val comment = subComments[index]
        // Both handlers route to the same onSubCommentClick.
        showSubCommentItem(
            comment = comment,
            callback = SubCommentReplyAction(callback, comment),
            onCommentClick = SubCommentClickHandler(callback),
            composer = composer,
            changed = 8
        )
    }
}
