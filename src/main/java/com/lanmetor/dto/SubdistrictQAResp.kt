package com.lanmetor.dto

import app.api.FieldName

/**
 * isCollect is kept as the raw string from the response, not as a Boolean.
 */
data class SubdistrictQAResp(
        @FieldName("comment_list")
        val commentList: List<Comment>,
        @FieldName("subdistrict_name")
        val subdistrictName: String,
        @FieldName("is_collect")
        val isCollect: String
) {

    /**
     * subComment is nullable, so callers must handle a missing reply list as well as an empty one.
     */
    data class Comment(
            @FieldName("id")
            val id: String,
            @FieldName("user_id")
            val userId: String,
            @FieldName("user_name")
            val userName: String?,
            @FieldName("head_portrait")
            val headPortrait: String?,
            @FieldName("content")
            val content: String,
            @FieldName("sub_comment")
            val subComment: List<SubComment>?
    )

    /**
     * parent is marked transient and defaults to null, so a SubComment can be built without it. It
     * links a reply back to its Comment.
     */
    data class SubComment(
            @FieldName("id")
            val id: String,
            @FieldName("user_id")
            val userId: String,
            @FieldName("user_name")
            val userName: String?,
            @FieldName("head_portrait")
            val headPortrait: String?,
            @FieldName("content")
            val content: String?,
            @Transient
            val parent: Comment? = null
    )

}
