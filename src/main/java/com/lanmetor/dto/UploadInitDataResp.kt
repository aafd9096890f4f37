/*
 * Carries nine values bound to @JsonField keys, all of them required and non-null; only type is an
 * Int, and the rest are kept as strings.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * No property has a default, so every argument must be supplied when an instance is built.
 */
data class UploadInitDataResp(
    @JsonField("secret_key")
    val secretKey: String,
    @JsonField("secret_id")
    val secretId: String,
    @JsonField("token")
    val token: String,
    @JsonField("upload_all")
    val uploadAll: String,
    @JsonField("end_point")
    val endPoint: String,
    @JsonField("bucket")
    val bucket: String,
    @JsonField("expiration")
    val expiration: String,
    @JsonField("type")
    val type: Int,
    @JsonField("start_date")
    val startDate: String
)
