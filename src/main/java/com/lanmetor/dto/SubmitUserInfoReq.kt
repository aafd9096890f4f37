package com.lanmetor.dto

import request.RequestField

/**
 * Every field defaults to null. Gender and birthday are passed as strings.
 */
data class SubmitUserInfoReq(
    @RequestField(name = "head_portrait")
    val headPortrait: String? = null,
    @RequestField(name = "nickname")
    val nickname: String? = null,
    @RequestField(name = "user_gender")
    val userGender: String? = null,
    @RequestField(name = "user_birthday")
    val userBirthday: String? = null,
    @RequestField(name = "weixin_no")
    val weixinNo: String? = null
)
