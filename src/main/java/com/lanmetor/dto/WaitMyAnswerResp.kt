/*
 * Gson response that holds a comment list; every comment field is a nullable string, including the
 * subdistrict id, subdistrict name, content and follow count.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

class WaitMyAnswerResp(
    @SerializedName("comment_list")
    val commentList: List<Comment>,
) {
    /**
     * followCnt is a string here, so it must be parsed before it can be used as a number.
     */
    data class Comment(
        @SerializedName("id")
        val id: String?,
        /**
         * 小区id
         */
        @SerializedName("subdistrict_id")
        val subdistrictId: String?,

        /**
         * 小区名字
         */
        @SerializedName("subdistrict_name")
        val subdistrictName: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("follow_cnt")
        val followCnt: String?
    )
}
