package com.lanmetor.dto

import codec.JsonName

/**
 * Mapped with codec.JsonName, unlike the JsonField-annotated classes in this package.
 */
data class VerifyUrlReq(
    @JsonName(name = "mobile")
    val mobile: String? = null
)
