/*
 * Models a JSON response with a list of ads and one comment, each property tied by @JsonField to
 * its snake_case key. A Comment holds its replies as SubComment entries, and each SubComment can
 * nest more SubComment replies through replyList, so the reply tree has no fixed depth. Every
 * property is nullable and has no default, so callers must null-check each one before use.
 */
package com.lanmetor.dto

import app.api.JsonField

data class CommentListResp(
    @JsonField("ad")
    val ad: List<Ad>?,
    @JsonField("comment")
    val comment: Comment?
) {
    /**
     * Prices and houseCnt arrive as String?, so any arithmetic or sorting needs an explicit parse
     * that can fail on blank or non-numeric text.
     */
    data class Ad(
        @JsonField("subdistrict_id")
        val subdistrictId: String?,
        @JsonField("area_id")
        val areaId: String?,
        @JsonField("subdistrict_name")
        val subdistrictName: String?,
        @JsonField("hire_way_1_price")
        val hireWay1Price: String?,
        @JsonField("hire_way_2_price")
        val hireWay2Price: String?,
        @JsonField("house_cnt")
        val houseCnt: String?,
        @JsonField("main_image")
        val mainImage: String?
    )

    /**
     * isLike, isOperator, likeNum and replyCnt are typed Int?, while the other scalar fields are
     * String?; tag reuses the TagResp type.
     */
    data class Comment(
        @JsonField("area_id")
        val areaId: String?,
        @JsonField("area_name")
        val areaName: String?,
        @JsonField("content")
        val content: String?,
        @JsonField("create_time")
        val createTime: String?,
        @JsonField("head_portrait")
        val headPortrait: String?,
        @JsonField("id")
        val id: String?,
        @JsonField("image_list")
        val imageList: List<String>?,
        @JsonField("is_like")
        val isLike: Int?,
        @JsonField("is_operator")
        val isOperator: Int?,
        @JsonField("like_num")
        val likeNum: Int?,
        @JsonField("on_create")
        val onCreate: String?,
        @JsonField("reply_cnt")
        val replyCnt: Int?,
        @JsonField("sub_comment")
        val subComment: List<SubComment?>?,
        @JsonField("tag")
        val tag: TagResp?,
        @JsonField("user_id")
        val userId: String?,
        @JsonField("user_name")
        val userName: String?,
        @JsonField("requirement")
        val requirement: String?
    )

    /**
     * replyList points back to SubComment, so walking a thread needs recursion; unlike
     * Comment.subComment, its items are non-null.
     */
    data class SubComment(
        @JsonField("content")
        val content: String?,
        @JsonField("head_portrait")
        val headPortrait: String?,
        @JsonField("id")
        val id: String?,
        @JsonField("is_operator")
        val isOperator: Int?,
        @JsonField("level")
        val level: Int?,
        @JsonField("on_create")
        val onCreate: String?,
        @JsonField("to_reply_id")
        val toReplyId: String?,
        @JsonField("to_reply_user_name")
        val toReplyUserName: String?,
        @JsonField("user_id")
        val userId: String?,
        @JsonField("user_name")
        val userName: String?,
        @JsonField("reply_list")
        val replyList: List<SubComment>?,
    )
}
