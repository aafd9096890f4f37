/*
 * Gson model whose SerializedName annotations give the exact JSON keys read into a nullable list
 * of areas.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class HotAreaListResp(
    @SerializedName("area_list")
    val areaList: List<Area>?
) {
    /**
     * Coordinates arrive as strings and level as a nullable Int; any key absent from the JSON
     * leaves its field null.
     */
    data class Area(
        @SerializedName("fid")
        val fid: String?,
        @SerializedName("fname")
        val fname: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("level")
        val level: Int?,
        @SerializedName("lon")
        val lon: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("pinyin")
        val pinyin: String?
    )
}
