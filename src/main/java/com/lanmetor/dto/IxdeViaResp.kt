package com.lanmetor.dto

import xa.c_2

/**
 * Every property is nullable, so an absent list or topic is null; callers must null-check before
 * iterating or reading nested fields.
 */
data class IxdeViaResp(
    @field:c_2("list") val list: List<Info>?,
    @field:c_2("topic") val topic: Topic?
) {
    data class Info(
        @field:c_2("agent_info") val agentInfo: AgentInfo?,
        @field:c_2("area_id") val areaId: String?,
        @field:c_2("city_id") val cityId: String?,
        @field:c_2("create_time") val createTime: String?,
        @field:c_2("house_quality") val houseQuality: String?,
        @field:c_2("images") val images: List<String>?,
        @field:c_2("price") val price: String?,
        @field:c_2("rent_num") val rentNum: Int?,
        @field:c_2("subdistrict_id") val subdistrictId: String?,
        @field:c_2("subdistrict_name") val subdistrictName: String?,
        @field:c_2("supporting_facilities") val supportingFacilities: String?,
        @field:c_2("traffic") val traffic: String?
    )

    data class AgentInfo(
        @field:c_2("avatarUrl") val avatarUrl: String?,
        @field:c_2("im_user_id") val imUserId: String?,
        @field:c_2("nickName") val nickName: String?
    )

    data class Topic(
        @field:c_2("id") val id: String?,
        @field:c_2("negative_content") val negativeContent: String?,
        @field:c_2("positive_content") val positiveContent: String?,
        @field:c_2("title") val title: String?,
        @field:c_2("vote_info") val voteInfo: VoteInfo?
    )

    /**
     * Counts are nullable Int, so a missing count is null, not zero; any sum or ratio of
     * positiveNum and negativeNum needs a default first.
     */
    data class VoteInfo(
        @field:c_2("type") val type: Int?,
        @field:c_2("positive_num") val positiveNum: Int?,
        @field:c_2("negative_num") val negativeNum: Int?
    )
}
