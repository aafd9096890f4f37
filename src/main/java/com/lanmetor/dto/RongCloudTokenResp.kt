package com.lanmetor.dto

import app.api.JsonField

/**
 * The IM token the client connects with.
 */
class RongCloudTokenResp(
    @JsonField("token") val token: String?
)
