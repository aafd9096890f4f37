package com.lanmetor.dto

import request.RequestField

/**
 * Sent as "P" and "S"; page defaults to 1, pageSize to 20.
 */
data class QAListReq(
    @RequestField(name = "district_id")
    val districtId: String? = null,
    @RequestField(name = "area_id")
    val areaId: String? = null,
    @RequestField(name = "tag_id")
    val tagId: Int = 0,
    @RequestField(name = "P")
    val page: Int = 1,
    @RequestField(name = "S")
    val pageSize: Int = 20
)
