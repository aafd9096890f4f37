/*
 * Gson maps a JSON object's list of nearby subdistricts, each with IDs, name, prices and images.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class KdyNearSubdistrictList(
    @field:SerializedName("list")
    val list: List<KdyNearSubdistrict>?,
) {
    /**
     * Missing JSON keys leave these properties null, since none has a default.
     */
    data class KdyNearSubdistrict(
        @field:SerializedName("city_id")
        val cityId: String?,
        @field:SerializedName("area_id")
        val areaId: String?,
        @field:SerializedName("subdistrict_id")
        val subdistrictId: String?,
        @field:SerializedName("subdistrict_name")
        val subdistrictName: String?,
        @field:SerializedName("hire_way_1_price")
        val hireWay1Price: String?,
        @field:SerializedName("hire_way_2_price")
        val hireWay2Price: String?,
        @field:SerializedName("image_list")
        val imageList: List<String>?,
    )
}
