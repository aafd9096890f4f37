package com.lanmetor.dto

import serialization.JsonKey

/**
 * The list is non-null here, but each item's fields may be null.
 */
data class MySubletListResp(
    @JsonKey("list")
    val list: List<MySubletListItemResp>,

    )
