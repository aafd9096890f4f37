package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

class SubdistrictDetailResp_AroundItemJsonAdapter(moshi: v_2) : h_2<SubdistrictDetailResp.AroundItem>() {
    /**
     * Index 0 is icon, 1 is text and 2 is title. The cases in fromJson and the name order in
     * toJson follow this list.
     */
    private val options: m_2.b_2 = m_2.b_2.a("icon", "text", "title")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(), "icon")

    /**
     * 54 is 21 for the prefix, 32 for "SubdistrictDetailResp.AroundItem" and 1 for ')'.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.AroundItem").append(')') }

    override fun fromJson(reader: m_2): SubdistrictDetailResp.AroundItem {
        reader.c()
        var icon: String? = null
        var text: String? = null
        var title: String? = null
        // A missing name leaves its field null, so an object holding only a title still decodes.
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.m0()
                    reader.p0()
                }
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SubdistrictDetailResp.AroundItem(
            icon = icon,
            text = text,
            title = title
        )
    }

    override fun toJson(writer: s_2, value: SubdistrictDetailResp.AroundItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.v("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.v("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.f()
    }
}
