/*
 * Carries a subdistrict's name, its is_collect value as a string, and its comments. Each comment
 * may hold replies mapped from sub_comment.
 */
package com.lanmetor.dto

import app.api.JsonField

data class SubdistrictQAResp(
        @JsonField("comment_list")
        val commentList: List<Comment>,
        @JsonField("subdistrict_name")
        val subdistrictName: String,
        @JsonField("is_collect")
        val isCollect: String
) {

    /**
     * userName, headPortrait and subComment are nullable, so a comment may arrive without a name,
     * an avatar or replies.
     */
    data class Comment(
            @JsonField("id")
            val id: String,
            @JsonField("user_id")
            val userId: String,
            @JsonField("user_name")
            val userName: String?,
            @JsonField("head_portrait")
            val headPortrait: String?,
            @JsonField("content")
            val content: String,
            @JsonField("sub_comment")
            val subComment: List<SubComment>?
    )

    /**
     * parent has a backing field marked transient and defaults to null, so a reply built without
     * it has no link back to its Comment.
     */
    data class SubComment(
            @JsonField("id")
            val id: String,
            @JsonField("user_id")
            val userId: String,
            @JsonField("user_name")
            val userName: String?,
            @JsonField("head_portrait")
            val headPortrait: String?,
            @JsonField("content")
            val content: String?,
            @Transient
            val parent: Comment? = null
    )

}
