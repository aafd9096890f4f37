package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import ib.c_2

import oe.m0_2

class SubwayAreaRespJsonAdapter(moshi: v_2) : h_2<SubwayAreaResp>() {
    /**
     * Wire keys are lowercase ("arealist") while properties are camelCase; indexes 0 and 1 here
     * must match the fromJson branches.
     */
    private val options = m_2.b_2.a("arealist", "subwaylist")

    private val listOfAreaGroupRespAdapter: h_2<List<AreaGroupResp>> =
        moshi.f(y_2.j(MutableList::class.java, AreaGroupResp::class.java), m0_2.d(), "areaList")

    private val listOfSubwayLineRespAdapter: h_2<List<SubwayLineResp>> =
        moshi.f(y_2.j(MutableList::class.java, SubwayLineResp::class.java), m0_2.d(), "subwayList")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayAreaResp)"

    override fun fromJson(reader: m_2): SubwayAreaResp {
        reader.c()
        var areaList: List<AreaGroupResp>? = null
        var subwayList: List<SubwayLineResp>? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                // A present key with a null value throws here; an absent key throws after the loop
                // instead, so both lists are required.
                0 -> areaList = listOfAreaGroupRespAdapter.fromJson(reader) ?: throw c_2.u("areaList", "arealist", reader)
                1 -> subwayList = listOfSubwayLineRespAdapter.fromJson(reader) ?: throw c_2.u("subwayList", "subwaylist", reader)
            }
        }
        reader.e()
        // An empty JSON array passes; only an absent or null list is rejected.
        return SubwayAreaResp(areaList ?: throw c_2.m("areaList", "arealist", reader),
            subwayList ?: throw c_2.m("subwayList", "subwaylist", reader))
    }

    override fun toJson(writer: s_2, value_: SubwayAreaResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("arealist")
        listOfAreaGroupRespAdapter.toJson(writer, value_.areaList)
        writer.v("subwaylist")
        listOfSubwayLineRespAdapter.toJson(writer, value_.subwayList)
        writer.f()
    }
}
