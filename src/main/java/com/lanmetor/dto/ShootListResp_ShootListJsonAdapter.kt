package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

class ShootListResp_ShootListJsonAdapter(moshi: v_2) : h_2<ShootListResp.ShootList>() {
    /**
     * Names map by position to cases 0 to 5 in fromJson, so keep the list and the cases in step.
     */
    private val options: m_2.b_2 = m_2.b_2.a("id", "area_id", "area_info", "start_price",
            "end_price", "content")

    /**
     * One String adapter serves all six fields, so the prices stay strings rather than numbers.
     */
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(), "id")

    /**
     * 45 is 21 for the prefix, 23 for "ShootListResp.ShootList" and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ShootListResp.ShootList").append(')') }

    override fun fromJson(reader: m_2): ShootListResp.ShootList {
        reader.c()
        var id: String? = null
        var areaId: String? = null
        var areaInfo: String? = null
        var startPrice: String? = null
        var endPrice: String? = null
        var content: String? = null
        // Missing names leave their field null, so an empty object yields a ShootList of all
        // nulls. A repeated name keeps its last value.
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.m0()
                    reader.p0()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> areaId = nullableStringAdapter.fromJson(reader)
                2 -> areaInfo = nullableStringAdapter.fromJson(reader)
                3 -> startPrice = nullableStringAdapter.fromJson(reader)
                4 -> endPrice = nullableStringAdapter.fromJson(reader)
                5 -> content = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp.ShootList(
            id = id,
            areaId = areaId,
            areaInfo = areaInfo,
            startPrice = startPrice,
            endPrice = endPrice,
            content = content
        )
    }

    override fun toJson(writer: s_2, value: ShootListResp.ShootList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.v("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.v("area_info")
        nullableStringAdapter.toJson(writer, value.areaInfo)
        writer.v("start_price")
        nullableStringAdapter.toJson(writer, value.startPrice)
        writer.v("end_price")
        nullableStringAdapter.toJson(writer, value.endPrice)
        writer.v("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.f()
    }
}
