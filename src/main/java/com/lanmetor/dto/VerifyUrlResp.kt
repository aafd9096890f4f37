/*
 * Carries one nullable string read from the url key.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * url has no default, so it must be passed, possibly as null.
 */
data class VerifyUrlResp(
    @JsonField("url")
    val url: String?
)
