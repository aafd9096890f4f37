package com.lanmetor.dto

import app.api.c_2

/**
 * Only areaId is var, so it can be set after construction.
 */
data class HotSubdistrictListReq(
    @c_2(name = "area_id")
    var areaId: String? = null,
    @c_2(name = "keyword")
    val keyword: String? = null,
    @c_2(name = "distinct_name")
    val distinctName: String? = null
)
