/*
 * Gson fills this from nested select_info; either object may be null.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class IndexMainSelectInfo(
    @field:SerializedName("location")
    val location: IndexMainLocation?,
    @field:SerializedName("guess_like")
    val guessLike: IndexMainGuessLike?,
)
