/*
 * City entry from JSON; @Parcelize generates the Parcelable implementation, so no manual parcel
 * code is needed.
 */
package com.lanmetor.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.api.JsonField

@Parcelize
data class BusinessCityResp(
        @JsonField("city_id") val cityId: String?,
        @JsonField("city_name") val cityName: String?,
        @JsonField("is_business") val isBusiness: String?,
) : Parcelable {
}
