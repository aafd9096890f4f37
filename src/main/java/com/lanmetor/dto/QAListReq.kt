/*
 * Page request whose page and size go out under the keys P and S. Page defaults to 1, size to 20
 * and tag to 0.
 */
package com.lanmetor.dto

import app.api.JsonField

data class QAListReq(
    @JsonField(name = "district_id")
    val districtId: String? = null,
    @JsonField(name = "area_id")
    val areaId: String? = null,
    @JsonField(name = "tag_id")
    val tagId: Int = 0,
    @JsonField(name = "P")
    val page: Int = 1,
    @JsonField(name = "S")
    val pageSize: Int = 20
)
