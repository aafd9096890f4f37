package com.lanmetor.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import xa.c_2

@Parcelize
data class LoginResp(
    @field:c_2("ut") val ut: String?,
    @field:c_2("user_id") val userId: String?,
    @field:c_2("name") val name: String?,
    @field:c_2("nickname") val nickname: String?,
    @field:c_2("head_portrait") val headPortrait: String?,
    @field:c_2("mobile") val mobile: String?,
) : Parcelable
