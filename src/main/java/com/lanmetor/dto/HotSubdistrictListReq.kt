/*
 * Holds three optional strings mapped by JsonField to keys; areaId alone is var, so it can be
 * reassigned after construction.
 */
package com.lanmetor.dto

import app.api.JsonField

data class HotSubdistrictListReq(
    @JsonField(name = "area_id")
    var areaId: String? = null,
    @JsonField(name = "keyword")
    val keyword: String? = null,
    @JsonField(name = "distinct_name")
    val distinctName: String? = null
)
