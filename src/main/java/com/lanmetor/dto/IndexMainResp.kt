/*
 * Gson maps the main index response's snake_case JSON keys onto these nullable properties.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * Flags stay strings; callers must parse them and handle missing keys as null.
 */
data class IndexMainResp(
    @field:SerializedName("show_demand_page")
    val showDemandPage: String?,
    @field:SerializedName("show_demand_float")
    val showDemandFloat: String?,
    @field:SerializedName("quick_login")
    val quickLogin: String?,
    @field:SerializedName("lottery_url")
    val lotteryUrl: String?,
    @field:SerializedName("menu_show")
    val menuShow: String?,
    @field:SerializedName("select_info")
    val selectInfo: IndexMainSelectInfo?,
)
