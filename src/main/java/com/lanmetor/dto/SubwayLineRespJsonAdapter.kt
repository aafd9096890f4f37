package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import ib.c_2

import oe.m0_2

class SubwayLineRespJsonAdapter(moshi: v_2) : h_2<SubwayLineResp>() {
    /**
     * The wire key "rightList" feeds the subways property, and toJson writes it back under the
     * same key, so both sides must change together.
     */
    private val options = m_2.b_2.a("id", "name", "rightList")

    /**
     * One String adapter serves both id and name, and neither may be null.
     */
    private val stringAdapter: h_2<String> = moshi.f(
        String::class.java, m0_2.d(), "id")

    private val listOfSubwayRespAdapter: h_2<List<SubwayResp>> =
        moshi.f(y_2.j(MutableList::class.java, SubwayResp::class.java), m0_2.d(), "subways")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayLineResp)"

    override fun fromJson(reader: m_2): SubwayLineResp {
        reader.c()
        var id: String? = null
        var name: String? = null
        var subways: List<SubwayResp>? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw c_2.u("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw c_2.u("name", "name", reader)
                // A null value for any of the three fields throws at once; an absent key throws
                // below when the object is built.
                2 -> subways = listOfSubwayRespAdapter.fromJson(reader) ?: throw c_2.u("subways", "rightList", reader)
            }
        }
        reader.e()
        return SubwayLineResp(id ?: throw c_2.m("id", "id", reader),
            name ?: throw c_2.m("name", "name", reader),
            subways ?: throw c_2.m("subways", "rightList", reader))
    }

    override fun toJson(writer: s_2, value_: SubwayLineResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("id")
        stringAdapter.toJson(writer, value_.id)
        writer.v("name")
        stringAdapter.toJson(writer, value_.name)
        writer.v("rightList")
        listOfSubwayRespAdapter.toJson(writer, value_.subways)
        writer.f()
    }
}
