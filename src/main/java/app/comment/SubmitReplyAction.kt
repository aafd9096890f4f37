/*
 * Opens the reply dialog with a request addressed to one sub-comment's author, inside the comment
 * currently held in state.
 */
package app.comment

import android.content.Context
import androidx.compose.runtime.State
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.CommentListResp
import com.lanmetor.ui.qa.detail.QaDetailViewModel

internal class SubmitReplyAction(
    private val subComment: CommentListResp.SubComment,
    private val context: Context,
    private val model: QaDetailViewModel,
    private val state: State<CommentListResp?>
) : () -> Unit {
    override fun invoke() {
        // The content starts empty. The area and comment ids are read from state when the action
        // runs, and they are null if no response or comment has loaded yet.
        val req = AddQACommentReq(
            content = "",
            areaId = state.value?.comment?.areaId,
            commentId = state.value?.comment?.id,
            toReplyId = subComment.id,
            commentUserId = subComment.userId,
            commentUserName = subComment.userName,
        )
        showReplyDialog(context, model, req, -1, -1)
    }
}
