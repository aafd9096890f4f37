package com.lanmetor.dto

import app.api.c_2

/**
 * Every field defaults to null, so any filter may be left out.
 */
data class GetRentInfoNewReq(
    @c_2(name = "area_id")
    val areaId: String? = null,
    @c_2(name = "subdistrict_id")
    val subdistrictId: String? = null,
    @c_2(name = "from")
    val from: String? = null
)
