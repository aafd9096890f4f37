/*
 * Holds an area, hire way and price range, all nullable strings that Gson maps from snake_case
 * keys; prices stay strings, so numeric use must parse them.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class IndexMainGuessLike(
    @SerializedName("area_id")
    val areaId:String?,
    @SerializedName("area_name")
    val areaName:String?,
    @SerializedName("hire_way")
    val hireWay:String?,
    @SerializedName("hire_way_name")
    val hireWayName:String?,
    @SerializedName("start_price")
    val startPrice:String?,
    @SerializedName("end_price")
    val endPrice:String?,
    @SerializedName("quick_generate")
    val quickGenerate:String?,
)
