/*
 * Builds a request holding four optional strings, each bound to its @JsonField key.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * All four default to null, so callers set only the fields they need.
 */
data class VerifyCodeReq(
    @JsonField("mobile")
    val mobile: String? = null,
    @JsonField("type")
    val type: String? = null,
    @JsonField("ticket")
    val ticket: String? = null,
    @JsonField("randstr")
    val randstr: String? = null
)
