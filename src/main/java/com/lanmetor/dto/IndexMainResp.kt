package com.lanmetor.dto

import xa.c_2

/**
 * Every field, including selectInfo, is nullable, so callers must null-check each one before use.
 */
data class IndexMainResp(
    @field:c_2("show_demand_page")
    val showDemandPage: String?,
    @field:c_2("show_demand_float")
    val showDemandFloat: String?,
    @field:c_2("quick_login")
    val quickLogin: String?,
    @field:c_2("lottery_url")
    val lotteryUrl: String?,
    @field:c_2("menu_show")
    val menuShow: String?,
    @field:c_2("select_info")
    val selectInfo: IndexMainSelectInfo?,
)
