/*
 * Describes one sublet listing read from a JSON object; being Parcelable lets a listing be passed
 * between Android components through intents or bundles.
 */
package com.lanmetor.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.api.JsonField

@Parcelize
data class MySubletListItemResp(
    @JsonField("check_status")
    val checkStatus: Int?,
    @JsonField("hire_way")
    val hireWay: String?,
    @JsonField("id")
    val id: String?,
    @JsonField("img_url")
    val imgUrl: String?,
    @JsonField("month_rent")
    val monthRent: String?,
    @JsonField("refuse_reason")
    val refuseReason: String?,
    @JsonField("short_describe")
    val shortDescribe: String?,
    @JsonField("subdistrict_name")
    val subdistrictName: String?,
    @JsonField("qr_code_url")
    val qrCodeUrl: String?,
):Parcelable
