/*
 * Named area group with pinyin; the JSON key rightList fills areas. All fields are non-null.
 */
package com.lanmetor.dto

import app.api.JsonField

class AreaGroupResp(
    @JsonField("id") var id: String,
    @JsonField("name") val name: String,
    @JsonField("pinyin") val pinyin: String,
    @JsonField("rightList") val areas: List<AreaResp>,
)
