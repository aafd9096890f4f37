package com.lanmetor.dto

import app.api.JsonField

/**
 * The IM profile of an agent, shown in chats.
 */
class ImUserInfoResp(
    @JsonField("head_portrait") val headPortrait: String?,
    @JsonField("agency_user_id") val agencyUserId: String?,
    @JsonField("real_user_id") val realUserId: String?,
    @JsonField("nickname") val nickname: String?,
)
