package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import oe.m0_2

class HotAreaListRespJsonAdapter(moshi: v_2) : h_2<HotAreaListResp>() {
    /**
     * Only area_list is recognised, and every other key falls to the -1 branch and is skipped.
     */
    private val options: m_2.b_2 = m_2.b_2.a("area_list")

    private val areaListAdapter: h_2<List<HotAreaListResp.Area>> = moshi.f(
        y_2.j(
            MutableList::class.java, HotAreaListResp.Area::class.java
        ), m0_2.d(), "areaList"
    )

    override fun fromJson(reader: m_2): HotAreaListResp {
        var areaList: List<HotAreaListResp.Area>? = null

        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> areaList = areaListAdapter.fromJson(reader)
            }
        }
        reader.e()
        // A missing area_list yields a null list, not an empty one.
        return HotAreaListResp(areaList = areaList)
    }

    override fun toJson(writer: s_2, resp: HotAreaListResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("area_list")
        areaListAdapter.toJson(writer, resp.areaList)
        writer.f()
    }

    override fun toString(): String {
        // Capacity 37 is 21 for "GeneratedJsonAdapter(", 15 for "HotAreaListResp" and 1 for ")".
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("HotAreaListResp")
            .append(')').toString()
    }
}
