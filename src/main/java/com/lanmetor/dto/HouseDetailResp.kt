package com.lanmetor.dto

import xa.c_2

/**
 * cityId and subdistrictId are Int? while areaId and houseId are String?, so convert before
 * comparing ids across these types.
 */
data class HouseDetailResp(
    @c_2("area_id")
    val areaId: String?,
    @c_2("city_id")
    val cityId: Int?,
    @c_2("house_area_desc")
    val houseAreaDesc: String?,
    @c_2("house_id")
    val houseId: String?,
    @c_2("house_type")
    val houseType: String?,
    @c_2("image_list")
    val imageList: List<String>?,
    @c_2("month_rent")
    val monthRent: String?,
    @c_2("subdistrict_id")
    val subdistrictId: Int?,
    @c_2("subdistrict_name")
    val subdistrictName: String?
)
