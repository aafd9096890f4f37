package com.lanmetor.dto

import app.api.JsonField

/**
 * After a profile edit the server returns the avatar URL to show.
 */
data class SaveUserInfoResp(
    @JsonField("show_head_url") val headPortrait: String? = null
)
