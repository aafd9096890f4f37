package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

class SubdistrictDetailResp_PositionJsonAdapter(moshi: v_2) :
        h_2<SubdistrictDetailResp.Position>() {
    private val options: m_2.b_2 = m_2.b_2.a("around", "subways")

    /**
     * around and subways share this one adapter, since both are lists of AroundItem.
     */
    private val nullableListOfAroundItemAdapter: h_2<List<SubdistrictDetailResp.AroundItem>?> =
            moshi.f(y_2.j(List::class.java, SubdistrictDetailResp.AroundItem::class.java),
            emptySet(), "around")

    /**
     * 52 is 21 for the prefix, 30 for "SubdistrictDetailResp.Position" and 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.Position").append(')') }

    override fun fromJson(reader: m_2): SubdistrictDetailResp.Position {
        reader.c()
        var around: List<SubdistrictDetailResp.AroundItem>? = null
        var subways: List<SubdistrictDetailResp.AroundItem>? = null
        // Either list may be absent, and then it stays null rather than becoming an empty list. A
        // repeated name keeps its last value.
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.m0()
                    reader.p0()
                }
                0 -> around = nullableListOfAroundItemAdapter.fromJson(reader)
                1 -> subways = nullableListOfAroundItemAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SubdistrictDetailResp.Position(
            around = around,
            subways = subways
        )
    }

    override fun toJson(writer: s_2, value: SubdistrictDetailResp.Position?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("around")
        nullableListOfAroundItemAdapter.toJson(writer, value.around)
        writer.v("subways")
        nullableListOfAroundItemAdapter.toJson(writer, value.subways)
        writer.f()
    }
}
