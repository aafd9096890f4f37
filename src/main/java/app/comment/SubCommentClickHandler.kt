/*
 * Adapts CommentCallback to a function type, forwarding each clicked sub-comment to
 * onSubCommentClick.
 */
package app.comment

import com.lanmetor.dto.CommentListResp

internal class SubCommentClickHandler(
    private val callback: CommentCallback
) : (CommentListResp.SubComment) -> Unit {
    override fun invoke(it: CommentListResp.SubComment) {
        callback.onSubCommentClick(it)
    }
}
