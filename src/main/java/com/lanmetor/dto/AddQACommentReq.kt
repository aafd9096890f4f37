package com.lanmetor.dto

import app.api.JsonField

/**
 * 新增区域Q&A评论请求参数
 *
 * @param content 评论内容
 * @param areaId 区域id
 * @param commentId 一级评论id
 * @param toReplyId 二级评论id
 * @param commentUserId 楼主 user_id
 * @param commentUserName 楼主用户昵称,非必传
 */
public data class AddQACommentReq(
    @JsonField("content")
    public val content: String,
    @JsonField("area_id")
    public val areaId: String? = null,
    @JsonField("comment_id")
    public val commentId: String? = null,
    @JsonField("to_reply_id")
    public val toReplyId: String? = null,
    @JsonField("comment_user_id")
    public val commentUserId: String? = null,
    @JsonField("comment_user_name")
    public val commentUserName: String? = null,
    @JsonField("tag_id")
    public val tagId: String? = null,
    @JsonField("image")
    public val image: String? = null,
    @JsonField("requirement")
    public val requirement: String? = null,
)
