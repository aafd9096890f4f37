package app.comment

import com.lanmetor.dto.CommentListResp

/**
 * Events the comment list passes to its host: refresh, paging and sub-comment taps.
 */
interface CommentCallback {
    fun onRefresh()
    fun onLoadMore()
    fun onSubCommentClick(subComment: CommentListResp.SubComment)
}
