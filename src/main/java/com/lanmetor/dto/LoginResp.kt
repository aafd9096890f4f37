/*
 * Login result that Gson parses and @Parcelize makes Parcelable, so it can be passed in a Bundle
 * or Intent.
 */
package com.lanmetor.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize builds the parcel code from the constructor properties, so a property added here is
 * parcelled too.
 */
@Parcelize
data class LoginResp(
    @field:SerializedName("ut") val ut: String?,
    @field:SerializedName("user_id") val userId: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("nickname") val nickname: String?,
    @field:SerializedName("head_portrait") val headPortrait: String?,
    @field:SerializedName("mobile") val mobile: String?,
) : Parcelable
