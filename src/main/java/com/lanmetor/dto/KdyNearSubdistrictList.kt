package com.lanmetor.dto

import xa.c_2

data class KdyNearSubdistrictList(
    @field:c_2("list")
    val list: List<KdyNearSubdistrict>?,
) {
    /**
     * Prices are Strings, not numbers, so parse them before arithmetic. imageList may be null, not
     * just empty.
     */
    data class KdyNearSubdistrict(
        @field:c_2("city_id")
        val cityId: String?,
        @field:c_2("area_id")
        val areaId: String?,
        @field:c_2("subdistrict_id")
        val subdistrictId: String?,
        @field:c_2("subdistrict_name")
        val subdistrictName: String?,
        @field:c_2("hire_way_1_price")
        val hireWay1Price: String?,
        @field:c_2("hire_way_2_price")
        val hireWay2Price: String?,
        @field:c_2("image_list")
        val imageList: List<String>?,
    )
}
