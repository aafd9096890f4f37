/*
 * Builds a request carrying one optional mobile string.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * mobile defaults to null, so VerifyUrlReq() is also valid.
 */
data class VerifyUrlReq(
    @JsonField(name = "mobile")
    val mobile: String? = null
)
