/*
 * Optional area and price-range request fields, with prices kept as strings and made Parcelable by
 * Parcelize.
 */
package com.lanmetor.dto

import android.annotation.SuppressLint
import android.os.Parcelable
import app.api.JsonField
import kotlinx.parcelize.Parcelize

/**
 * The lint check for a missing CREATOR is suppressed because Parcelize generates it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class RecSubdistrictReq(
    @field:JsonField(name = "area_id") val areaId: String? = null,
    @field:JsonField(name = "start_price") val startPrice: String? = null,
    @field:JsonField(name = "end_price") val endPrice: String? = null,
):Parcelable
