package com.lanmetor.dto

import app.api.c_2

/**
 * Both fields default to null, so the request can be built empty.
 */
data class CancelUserReq (
    @c_2(name = "mobile")
    val mobile: String? = null,
    @c_2(name = "verify_code")
    val verifyCode: String? = null
)
