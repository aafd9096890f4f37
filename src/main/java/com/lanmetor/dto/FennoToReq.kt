package com.lanmetor.dto

import app.api.JsonField

/**
 * @param userId 用户id
 */
data class FennoToReq(
    @JsonField(name = "user_id")
    val userId:String? = null
)
