package com.lanmetor.dto

import xa.c_2

/**
 * num is a String, so parse it before doing arithmetic.
 */
data class IndexMainLocation(
    @c_2("area_id")
    val areaId : String?,
    @c_2("area_name")
    val areaName:String?,
    @c_2("num")
    val num:String?
)
