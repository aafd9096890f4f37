package com.lanmetor.dto

import xa.c_2

/**
 * Every section is nullable, so any part of the response may be absent and callers must check each
 * before use.
 */
data class ShootListResp(
    @c_2("guess_like")
    val guessLike: GuessLike?,
    @c_2("house_list")
    val houseList: HouseList?,
    @c_2("shoot_list")
    val shootList: List<ShootList>?
) {
    data class GuessLike(
        @c_2("subdistrict_id")
        val subdistrictId: String?,
        @c_2("subdistrict_name")
        val subdistrictName: String?,
        @c_2("area_id")
        val areaId: String?
    )
    /**
     * The two lists are nullable independently, so one can be missing while the other is present.
     */
    data class HouseList(
        @c_2("good")
        val good: List<House>?,
        @c_2("new")
        val aNew: List<House>?
    )

    data class OtherInfo(
        @c_2("operator_id")
        val operatorId: Long?,
        @c_2("operator_nickname")
        val operatorNickname: String?,
        @c_2("score")
        val score: String?,
        @c_2("shoot_time")
        val shootTime: String?,
        @c_2("tenant_name")
        val tenantName: String?,
        @c_2("text")
        val text: String?,
        @c_2("has_card")
        val hasCard: Int?
    )

    /**
     * Prices are strings, so comparing them as numbers means parsing first and handling null or
     * non-numeric values.
     */
    data class ShootList(
        @c_2("id")
        val id: String?,
        @c_2("area_id")
        val areaId: String?,
        @c_2("area_info")
        val areaInfo: String?,
        @c_2("start_price")
        val startPrice: String?,
        @c_2("end_price")
        val endPrice: String?,
        @c_2("content")
        val content: String?
    )

    /**
     * Width and height are strings; parse them and guard against null or zero before computing an
     * aspect ratio.
     */
    data class HouseVideo(
        @c_2("video_cover_url")
        val videoCoverUrl: String?,
        @c_2("video_height")
        val videoHeight: String?,
        @c_2("video_url")
        val videoUrl: String?,
        @c_2("video_width")
        val videoWidth: String?
    )

    data class House(
        @c_2("house_id")
        val houseId: String?,
        @c_2("area_id")
        val areaId: String?,
        @c_2("house_video")
        val houseVideo: HouseVideo?,
        @c_2("other_info")
        val otherInfo: OtherInfo?,
        @c_2("text")
        val text: String?
    )

}
