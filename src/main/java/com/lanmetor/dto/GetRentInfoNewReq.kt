/*
 * Holds three optional strings that JsonField maps to snake_case keys, each null unless set.
 */
package com.lanmetor.dto

import app.api.JsonField

data class GetRentInfoNewReq(
    @JsonField(name = "area_id")
    val areaId: String? = null,
    @JsonField(name = "subdistrict_id")
    val subdistrictId: String? = null,
    @JsonField(name = "from")
    val from: String? = null
)
