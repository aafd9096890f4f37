/*
 * Wraps one optional comment for a LazyColumn item and hands it to commentItem; the item scope is
 * accepted but never used.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanmetor.dto.CommentListResp

internal class CommentItemRenderer(
    private val comment: CommentListResp.Comment?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null comment renders nothing.
        comment?.let {
            commentItem(it)
        }
    }
}
