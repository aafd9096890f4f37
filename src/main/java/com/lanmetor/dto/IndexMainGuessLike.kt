package com.lanmetor.dto

import xa.c_2

/**
 * Start and end prices are strings, so numeric comparison needs parsing first.
 */
data class IndexMainGuessLike(
    @c_2("area_id")
    val areaId:String?,
    @c_2("area_name")
    val areaName:String?,
    @c_2("hire_way")
    val hireWay:String?,
    @c_2("hire_way_name")
    val hireWayName:String?,
    @c_2("start_price")
    val startPrice:String?,
    @c_2("end_price")
    val endPrice:String?,
    @c_2("quick_generate")
    val quickGenerate:String?,
)
