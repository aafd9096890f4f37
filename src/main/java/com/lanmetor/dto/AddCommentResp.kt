package com.lanmetor.dto

import app.api.JsonField

/**
 * The answer to posting a comment; each flag arrives as a string.
 */
class AddCommentResp(
    @JsonField("comment_id") val commentId: String?,
    @JsonField("need_follow") val needFollow: String?,
    @JsonField("need_pop") val needPop: String?,
)
