package com.lanmetor.dto

import app.api.JsonField

/**
 * tab标签
 */
data class TabResp(
    @JsonField("id")
    val id: Int,
    @JsonField("name")
    val name: String
)
