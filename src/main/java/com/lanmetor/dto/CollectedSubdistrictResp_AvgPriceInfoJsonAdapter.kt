package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import oe.m0_2

class CollectedSubdistrictResp_AvgPriceInfoJsonAdapter(
    moshi: v_2
) : h_2<CollectedSubdistrictResp.AvgPriceInfo>() {
    /**
     * The position of each key is the branch number in fromJson: "hire_way_1" is 0 and
     * "hire_way_2" is 1. Reordering this list swaps which field each value lands in.
     */
    private val options: m_2.b_2 = m_2.b_2.a("hire_way_1", "hire_way_2")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, m0_2.d(),
        "hireWay1")

    override fun toString(): String {
        // Capacity 59 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 37 for
        // the type name, and 1 for ')'.
        val stringBuilder = StringBuilder(59)
        stringBuilder.append("GeneratedJsonAdapter(").append("CollectedSubdistrictResp.AvgPriceInfo")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: m_2): CollectedSubdistrictResp.AvgPriceInfo {
        // Both fields start null and stay null when their key is absent. A repeated key overwrites
        // the earlier value, so the last one wins.
        var hireWay1: String? = null
        var hireWay2: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                0 -> {
                    hireWay1 = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    hireWay2 = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.m0()
                    reader.p0()
                }
            }
        }
        reader.e()

        return CollectedSubdistrictResp.AvgPriceInfo(
            hireWay1 = hireWay1,
            hireWay2 = hireWay2
        )
    }

    override fun toJson(writer: s_2, value: CollectedSubdistrictResp.AvgPriceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("hire_way_1")
        nullableStringAdapter.toJson(writer, value.hireWay1)
        writer.v("hire_way_2")
        nullableStringAdapter.toJson(writer, value.hireWay2)
        writer.f()
    }
}
