/*
 * Binds one sub-comment to the callback so the action needs no argument; invoking it calls
 * onSubCommentClick for that sub-comment.
 */
package app.comment

import com.lanmetor.dto.CommentListResp

internal class SubCommentReplyAction(
    private val callback: CommentCallback,
    private val subComment: CommentListResp.SubComment
) : () -> Unit {
    override fun invoke() {
        callback.onSubCommentClick(subComment)
    }
}
