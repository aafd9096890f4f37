package com.lanmetor.dto

import xa.c_2

/**
 * areaList is nullable, so handle a missing list as well as an empty one.
 */
data class HotAreaListResp(
    @c_2("area_list")
    val areaList: List<Area>?
) {
    /**
     * Coordinates are strings here; parse before any numeric use.
     */
    data class Area(
        @c_2("fid")
        val fid: String?,
        @c_2("fname")
        val fname: String?,
        @c_2("id")
        val id: String?,
        @c_2("lat")
        val lat: String?,
        @c_2("level")
        val level: Int?,
        @c_2("lon")
        val lon: String?,
        @c_2("name")
        val name: String?,
        @c_2("pinyin")
        val pinyin: String?
    )
}
