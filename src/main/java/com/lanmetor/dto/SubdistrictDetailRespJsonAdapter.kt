package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

class SubdistrictDetailRespJsonAdapter(moshi: v_2) : h_2<SubdistrictDetailResp>() {
    /**
     * Case 0 is around_info, 1 is subdistrict_info and 2 is around_list, and the order must match
     * fromJson.
     */
    private val options: m_2.b_2 = m_2.b_2.a("around_info", "subdistrict_info", "around_list")

    private val nullableListOfAroundInfoAdapter: h_2<List<SubdistrictDetailResp.AroundInfo>?> =
            moshi.f(y_2.j(List::class.java, SubdistrictDetailResp.AroundInfo::class.java), emptySet(),
            "aroundInfo")

    private val nullableSubdistrictInfoAdapter: h_2<SubdistrictDetailResp.SubdistrictInfo?> =
            moshi.f(SubdistrictDetailResp.SubdistrictInfo::class.java, emptySet(), "subdistrictInfo")

    /**
     * around_list holds the same SubdistrictInfo type as subdistrict_info but as a list, so it
     * needs an adapter apart from the single-object one.
     */
    private val nullableListOfSubdistrictInfoAdapter: h_2<List<SubdistrictDetailResp.SubdistrictInfo>?>
            = moshi.f(y_2.j(List::class.java, SubdistrictDetailResp.SubdistrictInfo::class.java),
            emptySet(), "aroundList")

    /**
     * 43 is 21 for the prefix, 21 for "SubdistrictDetailResp" and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp").append(')') }

    override fun fromJson(reader: m_2): SubdistrictDetailResp {
        reader.c()
        var aroundInfo: List<SubdistrictDetailResp.AroundInfo>? = null
        var subdistrictInfo: SubdistrictDetailResp.SubdistrictInfo? = null
        var aroundList: List<SubdistrictDetailResp.SubdistrictInfo>? = null
        // Any of the three may be absent and then stays null. A repeated name overwrites the
        // earlier value.
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.m0()
                    reader.p0()
                }
                0 -> aroundInfo = nullableListOfAroundInfoAdapter.fromJson(reader)
                1 -> subdistrictInfo = nullableSubdistrictInfoAdapter.fromJson(reader)
                2 -> aroundList = nullableListOfSubdistrictInfoAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SubdistrictDetailResp(
            aroundInfo = aroundInfo,
            subdistrictInfo = subdistrictInfo,
            aroundList = aroundList
        )
    }

    override fun toJson(writer: s_2, value: SubdistrictDetailResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("around_info")
        nullableListOfAroundInfoAdapter.toJson(writer, value.aroundInfo)
        writer.v("subdistrict_info")
        nullableSubdistrictInfoAdapter.toJson(writer, value.subdistrictInfo)
        writer.v("around_list")
        nullableListOfSubdistrictInfoAdapter.toJson(writer, value.aroundList)
        writer.f()
    }
}
