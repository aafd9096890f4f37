/*
 * Request for one house's detail, sent with JsonField key names; both fields default to null.
 */
package com.lanmetor.dto

import app.api.JsonField

data class HouseDetailReq(
    @JsonField(name = "house_id")
    val houseId: String? = null,
    @JsonField(name = "entrance")
    val entrance: String? = null,
)
