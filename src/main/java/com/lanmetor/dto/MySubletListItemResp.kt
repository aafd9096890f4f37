package com.lanmetor.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/**
 * Parcelable so an item can go into a Bundle or Intent; all fields are nullable, and monthRent is
 * a String.
 */
@Parcelize
data class MySubletListItemResp(
    @JsonKey("check_status")
    val checkStatus: Int?,
    @JsonKey("hire_way")
    val hireWay: String?,
    @JsonKey("id")
    val id: String?,
    @JsonKey("img_url")
    val imgUrl: String?,
    @JsonKey("month_rent")
    val monthRent: String?,
    @JsonKey("refuse_reason")
    val refuseReason: String?,
    @JsonKey("short_describe")
    val shortDescribe: String?,
    @JsonKey("subdistrict_name")
    val subdistrictName: String?,
    @JsonKey("qr_code_url")
    val qrCodeUrl: String?,
):Parcelable
