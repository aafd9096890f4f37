package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lanmetor.dto.CommentListResp

internal class CommentItemRenderer(
    private val comment: CommentListResp.Comment?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // A null comment renders nothing; the incoming changed value is ignored and 8 is passed.
        comment?.let {
            showCommentItem(
                comment = it,
                composer = composer,
                changed = 8
            )
        }
    }
}
