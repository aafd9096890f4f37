package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import oe.m0_2

/**
 * Adapter for SearchResp with a single key. A missing or unmatched key leaves searchList null
 * rather than failing.
 */
class SearchRespJsonAdapter (moshi: v_2) : h_2<SearchResp>() {
    private val options: m_2.b_2
    private val nullableListOfSearchItemAdapter: h_2<List<SearchResp.SearchItem>?>
 
    init {
        val options = m_2.b_2.a("r")
        this.options = options
        val eh = y_2.j(List::class.java, SearchResp.SearchItem::class.java)
        val emptySet = m0_2.d()
        nullableListOfSearchItemAdapter = moshi.f(eh, emptySet,"searchList")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(SearchResp)"

    override fun fromJson(reader: m_2): SearchResp {
        reader.c()
        var searchList: List<SearchResp.SearchItem>? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                // Branch 0 is the position of "r" in options. If the key appears twice, the later
                // value replaces the earlier one.
                0 -> searchList = nullableListOfSearchItemAdapter.fromJson(reader)
            }
        }
        reader.e()
        return SearchResp(
            searchList = searchList
        )
    }
 
    override fun toJson(writer: s_2, value_: SearchResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // This must stay equal to the name in options, so that written output reads back into
        // searchList.
        writer.v("r")
        nullableListOfSearchItemAdapter.toJson(writer, value_.searchList)
        writer.f()
    }
}
