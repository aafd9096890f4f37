/*
 * One subway station tied to an area. id, name and areaId are required. fid, string coordinates
 * and subwayPinyin default to null.
 */
package com.lanmetor.dto

import app.api.JsonField

class SubwayResp (
    @JsonField("id")
    val id: String,
    @JsonField("fid")
    val fid: String? = null,
    @JsonField("name")
    val name: String,
    @JsonField("area_id")
    val areaId: String,
    @JsonField("lon")
    val lon: String? = null,
    @JsonField("lat")
    val lat: String? = null,
    @JsonField("subway_pinyin")
    val subwayPinyin: String? = null
)
