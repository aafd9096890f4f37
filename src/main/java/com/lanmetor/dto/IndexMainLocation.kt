/*
 * Pairs an area id and name with num, all nullable strings from Gson.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class IndexMainLocation(
    @SerializedName("area_id")
    val areaId : String?,
    @SerializedName("area_name")
    val areaName:String?,
    @SerializedName("num")
    val num:String?
)
