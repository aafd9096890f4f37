package app.comment

import com.lanmetor.dto.CommentListResp

/**
 * Events the comment screen passes to its host: like, reply to the host comment, sub-comment taps.
 */
interface CommentCallback {
    fun onLikeClick()
    fun onReplayClick()
    fun onSubCommentClick(subComment: CommentListResp.SubComment)
}
