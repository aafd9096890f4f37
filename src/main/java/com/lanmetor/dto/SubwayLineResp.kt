/*
 * One subway line with its stations. subways is read from the rightList key.
 */
package com.lanmetor.dto

import app.api.JsonField

class SubwayLineResp (
    @JsonField("id")
    val id: String,
    @JsonField("name")
    val name: String,
    @JsonField("rightList")
    val subways: List<SubwayResp>
)
