/*
 * Wraps the list array of sublet listings; the list itself is non-null.
 */
package com.lanmetor.dto

import app.api.JsonField

data class MySubletListResp(
    @JsonField("list")
    val list: List<MySubletListItemResp>,

    )
