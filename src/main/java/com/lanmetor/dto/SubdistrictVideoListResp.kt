package com.lanmetor.dto

import xa.c_2

/**
 * 视频房源列表页返回
 */
data class SubdistrictVideoListResp(
    @c_2("house_info") val houseInfo: HouseInfo?,
    @c_2("operator_info") val operatorInfo: OperatorInfo?,
) {
    /**
     * Only houseSource, hireWay and hireWayName are declared non-null here. Every other field may
     * be null, so callers must handle absent values.
     */
    data class HouseInfo(
        @c_2("area_id") val areaId: String?,
        @c_2("city_id") val cityId: Int?,
        @c_2("house_area_desc") val houseAreaDesc: String?,
        @c_2("house_id") val houseId: String?,
        @c_2("house_type") val houseType: String?,
        @c_2("image_list") val imageList: List<String>?,
        @c_2("month_rent") val monthRent: String?,
        @c_2("subdistrict_id") val subdistrictId: Int?,
        @c_2("subdistrict_name") val subdistrictName: String?,
        @c_2("house_source") val houseSource: String,
        @c_2("hire_way") val hireWay: String,
        @c_2("hire_way_name") val hireWayName: String,
        @c_2("video_info") val videoInfo: VideoInfo?
    )

    /**
     * The two count fields and agentScore are all nullable. agentScore is kept as a String, not a
     * number.
     */
    data class OperatorInfo(
        @c_2("head_img") val headImg: String?,
        @c_2("house_area_desc") val houseAreaDesc: String?,
        @c_2("nickname") val nickname: String?,
        @c_2("operator_id") val operatorId: String?,
        @c_2("agency_user_id") val agencyUserId: String?,
        @c_2("hire_way_1_cnt") val hireWay1Cnt: Int?,
        @c_2("hire_way_2_cnt") val hireWay2Cnt: Int?,
        @c_2("agent_score") val agentScore: String?
    )

    /**
     * Either URL may be null independently.
     */
    data class VideoInfo(
        @c_2("video_cover_url") val videoCoverUrl: String?,
        @c_2("video_url") val videoUrl: String?
    )
}
