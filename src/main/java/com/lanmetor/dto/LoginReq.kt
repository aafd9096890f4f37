package com.lanmetor.dto

import xa.c_2

/**
 * smsCode defaults to "1", not null like the rest.
 */
data class LoginReq(
    @field:c_2("mobile") val mobile: String? = null,
    @field:c_2("smsCode") val smsCode: String? = "1",
    @field:c_2("token") val token: String? = null,
    @field:c_2("register_entrance") val entrance: String? = null,
)
