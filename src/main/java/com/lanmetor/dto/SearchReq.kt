package com.lanmetor.dto

import app.api.JsonField

/**
 * A smart-search request: the typed keyword and the search type ("1" for keyword input).
 */
data class SearchReq(
    @JsonField("keyword") val keyword: String? = null,
    @JsonField("type") val type: String? = null
)
