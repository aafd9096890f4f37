package com.lanmetor.dto

import app.api.JsonField

/**
 * 新增小区QA评论
 *
 * @property content 评论内容
 * @property subdistrictId 小区id
 * @property commentId 一级评论id
 * @property toReplyId 二级评论id
 * @property commentUserId 楼主 user_id
 * @property commentUserName 楼主用户昵称,非必传
 */
data class AddSubdistrictQACommentReq(
    @JsonField("content")
    val content: String,
    @JsonField("subdistrict_id")
    val subdistrictId: String,
    @JsonField("comment_id")
    val commentId: String? = null,
    @JsonField("to_reply_id")
    val toReplyId: String? = null,
    @JsonField("comment_user_id")
    val commentUserId: String? = null,
    @JsonField("comment_user_name")
    val commentUserName: String? = null,
)
