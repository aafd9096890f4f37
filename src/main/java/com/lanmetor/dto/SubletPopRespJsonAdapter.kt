package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

class SubletPopRespJsonAdapter(moshi: v_2) : h_2<SubletPopResp>() {
    /**
     * Positions here are the branch numbers in fromJson, so "view_num" must stay at index 0.
     */
    private val options = m_2.b_2.a("view_num")

    private val nullableStringAdapter: h_2<String?> = moshi.f(
        String::class.java, m0_2.d(), "viewNum"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SubletPopResp)"

    override fun fromJson(reader: m_2): SubletPopResp {
        reader.c()
        // Stays null when the key is absent or its value is null; nothing is required, so a
        // missing key never fails the parse.
        var viewNum: String? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                0 -> viewNum = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SubletPopResp(viewNum = viewNum)
    }

    override fun toJson(writer: s_2, value_: SubletPopResp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.v("view_num")
        nullableStringAdapter.toJson(writer, value_.viewNum)
        writer.f()
    }
}
