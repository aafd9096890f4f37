package com.lanmetor.dto

import xa.c_2

/**
 * location and guessLike may each be null independently of the other.
 */
data class IndexMainSelectInfo(
    @field:c_2("location")
    val location: IndexMainLocation?,
    @field:c_2("guess_like")
    val guessLike: IndexMainGuessLike?,
)
