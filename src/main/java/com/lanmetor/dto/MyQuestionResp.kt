/*
 * Maps a response whose question_list array holds Comment records, and every field of each record
 * is a nullable string.
 */
package com.lanmetor.dto

import app.api.JsonField

class MyQuestionResp(
    @JsonField("question_list")
    val questionList: List<Comment>
) {
    /**
     * followCnt is a String?, so any counting needs parsing first.
     */
    data class Comment(
        @JsonField("id")
        val id: String?,
        @JsonField("subdistrict_id")
        val subdistrictId: String?,
        @JsonField("subdistrict_name")
        val subdistrictName: String?,
        @JsonField("content")
        val content: String?,
        @JsonField("follow_cnt")
        val followCnt: String?,
    )
}
