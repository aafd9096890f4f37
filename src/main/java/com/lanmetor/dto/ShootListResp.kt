/*
 * Gson maps each snake_case JSON key named in @SerializedName onto a property of a nested tree of
 * data classes. Every property is nullable, so a key that is absent or null simply leaves that
 * property null. A House pairs a HouseVideo with an OtherInfo, HouseList holds Houses in two
 * lists, and the top level adds GuessLike and ShootList entries.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class ShootListResp(
    @SerializedName("guess_like")
    val guessLike: GuessLike?,
    @SerializedName("house_list")
    val houseList: HouseList?,
    @SerializedName("shoot_list")
    val shootList: List<ShootList>?
) {
    data class GuessLike(
        @SerializedName("subdistrict_id")
        val subdistrictId: String?,
        @SerializedName("subdistrict_name")
        val subdistrictName: String?,
        @SerializedName("area_id")
        val areaId: String?
    )
    /**
     * The JSON key "new" fills aNew, and both lists use the same House type.
     */
    data class HouseList(
        @SerializedName("good")
        val good: List<House>?,
        @SerializedName("new")
        val aNew: List<House>?
    )

    /**
     * Score and shoot time are kept as raw strings with no parsing here, while the card flag is an
     * Int.
     */
    data class OtherInfo(
        @SerializedName("operator_id")
        val operatorId: Long?,
        @SerializedName("operator_nickname")
        val operatorNickname: String?,
        @SerializedName("score")
        val score: String?,
        @SerializedName("shoot_time")
        val shootTime: String?,
        @SerializedName("tenant_name")
        val tenantName: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("has_card")
        val hasCard: Int?
    )

    /**
     * Start and end prices arrive as strings and are neither compared nor validated here.
     */
    data class ShootList(
        @SerializedName("id")
        val id: String?,
        @SerializedName("area_id")
        val areaId: String?,
        @SerializedName("area_info")
        val areaInfo: String?,
        @SerializedName("start_price")
        val startPrice: String?,
        @SerializedName("end_price")
        val endPrice: String?,
        @SerializedName("content")
        val content: String?
    )

    /**
     * Width and height are strings, so any numeric use needs parsing first.
     */
    data class HouseVideo(
        @SerializedName("video_cover_url")
        val videoCoverUrl: String?,
        @SerializedName("video_height")
        val videoHeight: String?,
        @SerializedName("video_url")
        val videoUrl: String?,
        @SerializedName("video_width")
        val videoWidth: String?
    )

    data class House(
        @SerializedName("house_id")
        val houseId: String?,
        @SerializedName("area_id")
        val areaId: String?,
        @SerializedName("house_video")
        val houseVideo: HouseVideo?,
        @SerializedName("other_info")
        val otherInfo: OtherInfo?,
        @SerializedName("text")
        val text: String?
    )

}
