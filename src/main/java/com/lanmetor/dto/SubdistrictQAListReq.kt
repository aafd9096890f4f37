/*
 * Asks for one page of a subdistrict's question list, sent as subdistrict_id, P and S.
 */
package com.lanmetor.dto

import app.api.JsonField

data class SubdistrictQAListReq(
        @JsonField(name = "subdistrict_id")
        val subdistrictId: String,
        @JsonField(name = "P")
        val page: Int,
        @JsonField(name = "S")
        val pageLimit: Int
)
