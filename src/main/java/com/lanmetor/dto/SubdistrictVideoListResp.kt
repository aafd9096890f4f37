/*
 * Describes one entry of the video house list as returned in JSON. Each entry pairs optional house
 * data with optional operator data, and the house may carry its video. Gson fills every field by
 * its SerializedName key, and the same type is reused as the detail inside
 * SubdistrictVideoDetailResp.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * 视频房源列表页返回
 */
data class SubdistrictVideoListResp(
    @SerializedName("house_info") val houseInfo: HouseInfo?,
    @SerializedName("operator_info") val operatorInfo: OperatorInfo?,
) {
    /**
     * Keys are parsed with mixed types: cityId and subdistrictId are read as integers, while
     * areaId, houseId and monthRent stay strings, so they need converting before any arithmetic or
     * numeric comparison.
     */
    data class HouseInfo(
        @SerializedName("area_id") val areaId: String?,
        @SerializedName("city_id") val cityId: Int?,
        @SerializedName("house_area_desc") val houseAreaDesc: String?,
        @SerializedName("house_id") val houseId: String?,
        @SerializedName("house_type") val houseType: String?,
        @SerializedName("image_list") val imageList: List<String>?,
        @SerializedName("month_rent") val monthRent: String?,
        @SerializedName("subdistrict_id") val subdistrictId: Int?,
        @SerializedName("subdistrict_name") val subdistrictName: String?,
        @SerializedName("house_source") val houseSource: String,
        @SerializedName("hire_way") val hireWay: String,
        @SerializedName("hire_way_name") val hireWayName: String,
        @SerializedName("video_info") val videoInfo: VideoInfo?
    )

    /**
     * The two hire_way counts map to separate nullable integers, one per key, and agentScore
     * arrives as a string rather than a number.
     */
    data class OperatorInfo(
        @SerializedName("head_img") val headImg: String?,
        @SerializedName("house_area_desc") val houseAreaDesc: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("operator_id") val operatorId: String?,
        @SerializedName("agency_user_id") val agencyUserId: String?,
        @SerializedName("hire_way_1_cnt") val hireWay1Cnt: Int?,
        @SerializedName("hire_way_2_cnt") val hireWay2Cnt: Int?,
        @SerializedName("agent_score") val agentScore: String?
    )

    /**
     * Both URLs are nullable on their own, so a cover may exist without a playable video.
     */
    data class VideoInfo(
        @SerializedName("video_cover_url") val videoCoverUrl: String?,
        @SerializedName("video_url") val videoUrl: String?
    )
}
