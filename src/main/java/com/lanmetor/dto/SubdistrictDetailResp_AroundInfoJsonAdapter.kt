package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

class SubdistrictDetailResp_AroundInfoJsonAdapter(moshi: v_2) :
        h_2<SubdistrictDetailResp.AroundInfo>() {
    /**
     * Index 0 is area_id and 1 is text, matching the cases in fromJson.
     */
    private val options: m_2.b_2 = m_2.b_2.a("area_id", "text")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(), "areaId")

    /**
     * 54 is 21 for the prefix, 32 for "SubdistrictDetailResp.AroundInfo" and 1 for ')'.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.AroundInfo").append(')') }

    override fun fromJson(reader: m_2): SubdistrictDetailResp.AroundInfo {
        reader.c()
        var areaId: String? = null
        var text: String? = null
        // Both fields are optional and default to null, and a repeated name keeps its last value.
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.m0()
                    reader.p0()
                }
                0 -> areaId = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SubdistrictDetailResp.AroundInfo(
            areaId = areaId,
            text = text
        )
    }

    override fun toJson(writer: s_2, value: SubdistrictDetailResp.AroundInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.v("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.f()
    }
}
