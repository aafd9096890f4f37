package com.lanmetor.dto

import serialization.JsonKey

class MyQuestionResp(
    @JsonKey("question_list")
    val questionList: List<Comment>
) {
    /**
     * All fields are nullable; followCnt stays a String, so arithmetic needs parsing first.
     */
    data class Comment(
        @JsonKey("id")
        val id: String?,
        @JsonKey("subdistrict_id")
        val subdistrictId: String?,
        @JsonKey("subdistrict_name")
        val subdistrictName: String?,
        @JsonKey("content")
        val content: String?,
        @JsonKey("follow_cnt")
        val followCnt: String?,
    )
}
