/*
 * Renders the sub-comment at the given index, pairing it with a reply action and a click handler
 * that both report to the same callback. An index outside subComments throws.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanmetor.dto.CommentListResp

internal class SubCommentItemRenderer(
    private val subComments: List<CommentListResp.SubComment>,
    private val callback: CommentCallback
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val comment = subComments[index]
        subCommentItem(
            comment,
            SubCommentReplyAction(callback, comment),
            SubCommentClickHandler(callback),
        )
    }
}
