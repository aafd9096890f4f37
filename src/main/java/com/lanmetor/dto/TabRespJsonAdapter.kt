package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import oe.m0_2

class TabRespJsonAdapter(moshi: v_2) : h_2<TabResp>() {
    /**
     * Index 0 is "id" and 1 is "name", matching the fromJson branches.
     */
    private val options = m_2.b_2.a("id", "name")

    private val intAdapter: h_2<Int> = moshi.f(Int::class.java, m0_2.d(), "id")
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(TabResp)"

    override fun fromJson(reader: m_2): TabResp {
        reader.c()
        // A boxed Int lets absence be told apart from 0; a JSON 0 is a valid id.
        var id: Int? = null
        var name: String? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                // A null value throws here; a missing key throws when TabResp is built, so both
                // fields are required.
                0 -> id = intAdapter.fromJson(reader) ?: throw c_2.u("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw c_2.u("name", "name", reader)
            }
        }
        reader.e()
        return TabResp(id ?: throw c_2.m("id", "id", reader),
            name ?: throw c_2.m("name", "name", reader))
    }

    override fun toJson(writer: s_2, value_: TabResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("id")
        intAdapter.toJson(writer, value_.id)
        writer.v("name")
        stringAdapter.toJson(writer, value_.name)
        writer.f()
    }
}
