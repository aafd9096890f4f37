/*
 * Holds one JSON record as Gson reads it: each field is matched to its key through
 * @SerializedName, and every value is a nullable string or list, so numbers, flags and times
 * arrive as text that callers must parse. Nested Image entries fill the images list. A computed
 * faceStr turns the face code into direction text.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * Only address has a default value, so Kotlin callers building this by hand must pass every other
 * parameter. reserveButton is read from the snake_case key reserve_button, unlike the camelCase
 * keys used elsewhere.
 */
data class KdyHouseDetail(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("areaId")
    val areaId: String?,
    @SerializedName("areaName")
    val areaName: String?,
    @SerializedName("bathRoomCnt")
    val bathRoomCnt: String?,
    @SerializedName("bedRoomCnt")
    val bedRoomCnt: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("checkInTime")
    val checkInTime: String?,
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("communityAddress")
    val communityAddress: String?,
    @SerializedName("communityAddressConverted")
    val communityAddressConverted: String?,
    @SerializedName("communityId")
    val communityId: String?,
    @SerializedName("communityName")
    val communityName: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("decorateLevel")
    val decorateLevel: String?,
    @SerializedName("deposit")
    val deposit: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("distId")
    val distId: String?,
    @SerializedName("distName")
    val distName: String?,
    @SerializedName("face")
    val face: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("houseId")
    val houseId: String?,
    @SerializedName("images")
    val images: List<Image?>?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("livingRoomCnt")
    val livingRoomCnt: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("mainImage")
    val mainImage: String?,
    @SerializedName("monthRent")
    val monthRent: String?,
    @SerializedName("payMonth")
    val payMonth: String?,
    @SerializedName("publicConfig")
    val publicConfig: List<String?>?,
    @SerializedName("rentType")
    val rentType: String?,
    @SerializedName("roomArea")
    val roomArea: String?,
    @SerializedName("roomClass")
    val roomClass: String?,
    @SerializedName("roomConfig")
    val roomConfig: List<String?>?,
    @SerializedName("roomNum")
    val roomNum: String?,
    @SerializedName("shopPushStatus")
    val shopPushStatus: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalArea")
    val totalArea: String?,
    @SerializedName("totalFloor")
    val totalFloor: String?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("reserve_button") val reserveButton: String?
) {
    // Describes one entry of the images list. isMain and type are kept as raw strings, so callers
    // picking the main image must compare text rather than test a boolean.
    data class Image(
        @SerializedName("imageId")
        val imageId: String?,
        @SerializedName("isMain")
        val isMain: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("url")
        val url: String?
    )

    // Maps the numeric orientation code to its display text; null for unknown codes.
    val faceStr: String?
        get() {
            /**
             * The match is on exact strings, so "7" gives "东南" but "07", " 7" or a null face give
             * null. faceStr has no backing field, so it is left out of equals, hashCode, toString,
             * copy and Gson output.
             */
            return when (face) {
                "1" -> "东"
                "2" -> "南"
                "3" -> "西"
                "4" -> "北"
                "5" -> "西北"
                "6" -> "东北"
                "7" -> "东南"
                "8" -> "西南"
                "9" -> "东西"
                "10" -> "南北"
                else -> null
            }
        }
}
