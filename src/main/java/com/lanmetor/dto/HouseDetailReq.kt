package com.lanmetor.dto

import app.api.c_2

/**
 * Both fields default to null, so HouseDetailReq() builds with no arguments. Unlike the response
 * classes, this imports app.api.c_2 and passes name =.
 */
data class HouseDetailReq(
    @c_2(name = "house_id")
    val houseId: String? = null,
    @c_2(name = "entrance")
    val entrance: String? = null,
)
