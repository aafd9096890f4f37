/*
 * Carries a user's profile as optional strings bound to @JsonField keys; the company coordinates
 * are kept as text rather than numbers.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * Every property defaults to null, so UserInfoResp() builds an empty instance; the property
 * useGender binds to the user_gender key.
 */
data class UserInfoResp(
    @JsonField("user_id")
    val userId: String? = null,
    @JsonField("head_portrait")
    val headPortrait: String? = null,
    @JsonField("nickname")
    val nickname: String? = null,
    @JsonField("user_gender")
    val useGender: String? = null,
    @JsonField("user_birthday")
    val userBirthday: String? = null,
    @JsonField("weixin_no")
    val weixinNo: String? = null,
    @JsonField("company_address")
    val companyAddress: String? = null,
    @JsonField("company_lon")
    val companyLon: String? = null,
    @JsonField("company_lat")
    val companyLat: String? = null
)
