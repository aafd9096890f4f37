/*
 * Holds a mobile number and verification code for a request; both default to null.
 */
package com.lanmetor.dto

import app.api.JsonField

data class CancelUserReq (
    @JsonField(name = "mobile")
    val mobile: String? = null,
    @JsonField(name = "verify_code")
    val verifyCode: String? = null
)
