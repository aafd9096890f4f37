package com.lanmetor.dto

/**
 * Pairs a media URL with isVideo, which defaults to false.
 */
data class SubdistrictImage(val imageUrl: String, val isVideo: Boolean = false)
