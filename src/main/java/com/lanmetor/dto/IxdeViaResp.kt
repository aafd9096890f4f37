/*
 * Gson model of a response holding a list of Info entries and an optional Topic. Each Info can
 * nest an AgentInfo, and each Topic can nest a VoteInfo. Every property is nullable, so code that
 * reads it must handle a JSON key that is missing or null.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class IxdeViaResp(
    @field:SerializedName("list") val list: List<Info>?,
    @field:SerializedName("topic") val topic: Topic?
) {
    /**
     * One entry of list. price arrives as a string but rentNum is an Int, so a non-numeric
     * rent_num value makes Gson fail the parse.
     */
    data class Info(
        @field:SerializedName("agent_info") val agentInfo: AgentInfo?,
        @field:SerializedName("area_id") val areaId: String?,
        @field:SerializedName("city_id") val cityId: String?,
        @field:SerializedName("create_time") val createTime: String?,
        @field:SerializedName("house_quality") val houseQuality: String?,
        @field:SerializedName("images") val images: List<String>?,
        @field:SerializedName("price") val price: String?,
        @field:SerializedName("rent_num") val rentNum: Int?,
        @field:SerializedName("subdistrict_id") val subdistrictId: String?,
        @field:SerializedName("subdistrict_name") val subdistrictName: String?,
        @field:SerializedName("supporting_facilities") val supportingFacilities: String?,
        @field:SerializedName("traffic") val traffic: String?
    )

    data class AgentInfo(
        @field:SerializedName("avatarUrl") val avatarUrl: String?,
        @field:SerializedName("im_user_id") val imUserId: String?,
        @field:SerializedName("nickName") val nickName: String?
    )

    data class Topic(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("negative_content") val negativeContent: String?,
        @field:SerializedName("positive_content") val positiveContent: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("vote_info") val voteInfo: VoteInfo?
    )

    /**
     * Keeps the two vote tallies separately and stores no total; either tally can be null.
     */
    data class VoteInfo(
        @field:SerializedName("type") val type: Int?,
        @field:SerializedName("positive_num") val positiveNum: Int?,
        @field:SerializedName("negative_num") val negativeNum: Int?
    )
}
