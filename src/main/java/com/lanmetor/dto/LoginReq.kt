/*
 * Gson request body for login, keyed as mobile, smsCode, token and register_entrance.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * smsCode defaults to "1" rather than null when the caller leaves it out.
 */
data class LoginReq(
    @field:SerializedName("mobile") val mobile: String? = null,
    @field:SerializedName("smsCode") val smsCode: String? = "1",
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("register_entrance") val entrance: String? = null,
)
