/*
 * Models a profile update request. All five fields default to null, so callers name only the ones
 * they change.
 */
package com.lanmetor.dto

import app.api.JsonField

data class SubmitUserInfoReq(
    @JsonField(name = "head_portrait")
    val headPortrait: String? = null,
    @JsonField(name = "nickname")
    val nickname: String? = null,
    @JsonField(name = "user_gender")
    val userGender: String? = null,
    @JsonField(name = "user_birthday")
    val userBirthday: String? = null,
    @JsonField(name = "weixin_no")
    val weixinNo: String? = null
)
