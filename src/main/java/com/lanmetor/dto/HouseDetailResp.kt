/*
 * Holds one house's detail as parsed by Gson from snake_case keys; cityId and subdistrictId are
 * Int while areaId, houseId and monthRent stay String, so comparing ids across these types needs
 * explicit conversion.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class HouseDetailResp(
    @SerializedName("area_id")
    val areaId: String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("house_area_desc")
    val houseAreaDesc: String?,
    @SerializedName("house_id")
    val houseId: String?,
    @SerializedName("house_type")
    val houseType: String?,
    @SerializedName("image_list")
    val imageList: List<String>?,
    @SerializedName("month_rent")
    val monthRent: String?,
    @SerializedName("subdistrict_id")
    val subdistrictId: Int?,
    @SerializedName("subdistrict_name")
    val subdistrictName: String?
)
