package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import oe.m0_2

class GoldAgentRespJsonAdapter(moshi: v_2) : h_2<GoldAgentResp>() {
    /**
     * Key positions 0 to 3 must stay in step with the branch numbers in fromJson.
     */
    private val options: m_2.b_2 =
        m_2.b_2.a("operator_list", "title", "page_title", "page_card")

    private val operatorListAdapter: h_2<List<GoldAgentResp.Operator>> = moshi.f(
        y_2.j(
            MutableList::class.java, GoldAgentResp.Operator::class.java
        ), m0_2.d(), "operatorList"
    )

    /**
     * One adapter serves both title and page_title, though the name passed is only the first
     * field's.
     */
    private val stringAdapter: h_2<String> = moshi.f(
        String::class.java, m0_2.d(), "title"
    )

    private val pageCardAdapter: h_2<GoldAgentResp.PageCard> =
        moshi.f(GoldAgentResp.PageCard::class.java, m0_2.d(), "pageCard")

    override fun fromJson(reader: m_2): GoldAgentResp {
        var operatorList: List<GoldAgentResp.Operator>? = null
        var title: String? = null
        var pageTitle: String? = null
        var pageCard: GoldAgentResp.PageCard? = null

        reader.c()
        // A repeated key keeps only the last value read.
        while (reader.k()) {
            when (reader.c0(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> operatorList = operatorListAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> pageTitle = stringAdapter.fromJson(reader)
                3 -> pageCard = pageCardAdapter.fromJson(reader)
            }
        }
        reader.e()
        // Every field is optional: a missing key or a JSON null leaves it null, and the object is
        // still built.
        return GoldAgentResp(
            operatorList = operatorList,
            title = title,
            pageTitle = pageTitle,
            pageCard = pageCard
        )
    }

    override fun toJson(writer: s_2, resp: GoldAgentResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("operator_list")
        operatorListAdapter.toJson(writer, resp.operatorList)
        writer.v("title")
        stringAdapter.toJson(writer, resp.title)
        writer.v("page_title")
        stringAdapter.toJson(writer, resp.pageTitle)
        writer.v("page_card")
        pageCardAdapter.toJson(writer, resp.pageCard)
        writer.f()
    }

    override fun toString(): String {
        // Capacity 35 is 21 for "GeneratedJsonAdapter(", 13 for "GoldAgentResp" and 1 for ")".
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("GoldAgentResp")
            .append(')').toString()
    }
}
