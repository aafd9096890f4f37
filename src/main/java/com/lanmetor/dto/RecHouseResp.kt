/*
 * Every property has a default, so RecHouseResp() is valid: the strings are null and isRec is
 * false. Each property is mapped by its JsonField name.
 */
package com.lanmetor.dto

import app.api.JsonField

data class RecHouseResp(
    @field:JsonField(name = "other_city") val otherCity: String? = null,
    @field:JsonField(name = "city_name") val cityName: String? = null,
    @field:JsonField(name = "city_id") val cityId: String? = null,
    @field:JsonField(name = "is_rec") val isRec: Boolean = false
)
