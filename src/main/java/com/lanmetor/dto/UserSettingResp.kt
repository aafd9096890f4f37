/*
 * Carries one nullable setting string read from the open_recommend key.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * openRecommend has no default, so null must be passed explicitly.
 */
data class UserSettingResp(
    @JsonField("open_recommend")
    val openRecommend: String?
)
