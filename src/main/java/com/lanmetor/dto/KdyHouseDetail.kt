package com.lanmetor.dto

import xa.c_2

/**
 * Every field is nullable and numeric values such as monthRent, lat and lon are kept as strings,
 * so callers must parse and null-check them. Only address has a default; all other arguments must
 * be passed when constructing this in code.
 */
data class KdyHouseDetail(
    @c_2("address")
    val address: String? = null,
    @c_2("areaId")
    val areaId: String?,
    @c_2("areaName")
    val areaName: String?,
    @c_2("bathRoomCnt")
    val bathRoomCnt: String?,
    @c_2("bedRoomCnt")
    val bedRoomCnt: String?,
    @c_2("channel")
    val channel: String?,
    @c_2("checkInTime")
    val checkInTime: String?,
    @c_2("cityId")
    val cityId: String?,
    @c_2("cityName")
    val cityName: String?,
    @c_2("communityAddress")
    val communityAddress: String?,
    @c_2("communityAddressConverted")
    val communityAddressConverted: String?,
    @c_2("communityId")
    val communityId: String?,
    @c_2("communityName")
    val communityName: String?,
    @c_2("createTime")
    val createTime: String?,
    @c_2("decorateLevel")
    val decorateLevel: String?,
    @c_2("deposit")
    val deposit: String?,
    @c_2("desc")
    val desc: String?,
    @c_2("distId")
    val distId: String?,
    @c_2("distName")
    val distName: String?,
    @c_2("face")
    val face: String?,
    @c_2("floor")
    val floor: String?,
    @c_2("houseId")
    val houseId: String?,
    @c_2("images")
    val images: List<Image?>?,
    @c_2("lat")
    val lat: String?,
    @c_2("livingRoomCnt")
    val livingRoomCnt: String?,
    @c_2("lon")
    val lon: String?,
    @c_2("mainImage")
    val mainImage: String?,
    @c_2("monthRent")
    val monthRent: String?,
    @c_2("payMonth")
    val payMonth: String?,
    @c_2("publicConfig")
    val publicConfig: List<String?>?,
    @c_2("rentType")
    val rentType: String?,
    @c_2("roomArea")
    val roomArea: String?,
    @c_2("roomClass")
    val roomClass: String?,
    @c_2("roomConfig")
    val roomConfig: List<String?>?,
    @c_2("roomNum")
    val roomNum: String?,
    @c_2("shopPushStatus")
    val shopPushStatus: String?,
    @c_2("source")
    val source: String?,
    @c_2("title")
    val title: String?,
    @c_2("totalArea")
    val totalArea: String?,
    @c_2("totalFloor")
    val totalFloor: String?,
    @c_2("updateTime")
    val updateTime: String?,
    @c_2("userId")
    val userId: String?,
    @c_2("reserve_button") val reserveButton: String?
) {
    // isMain is a string rather than a boolean. Entries in images may themselves be null, so check
    // both the list and each item.
    data class Image(
        @c_2("imageId")
        val imageId: String?,
        @c_2("isMain")
        val isMain: String?,
        @c_2("type")
        val type: String?,
        @c_2("url")
        val url: String?
    )

    // Maps the numeric orientation code to its display text; null for unknown codes.
    val faceStr: String?
        get() {
            /**
             * The match is on exact strings, so a null face or a variant such as "01" or " 1" also
             * yields null.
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
