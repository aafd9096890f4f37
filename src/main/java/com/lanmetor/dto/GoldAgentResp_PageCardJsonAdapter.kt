package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

class GoldAgentResp_PageCardJsonAdapter(moshi: v_2) : h_2<GoldAgentResp.PageCard>() {
    /**
     * Positions 0 to 5 must stay in step with the branch numbers in fromJson and with the keys
     * written in toJson.
     */
    private val options: m_2.b_2 =
        m_2.b_2.a("location_info", "date_info", "price_info", "content", "image_url", "operator_info")

    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, m0_2.d(), "locationInfo")

    /**
     * operator_info is a nested object, so it goes through its own adapter rather than the string
     * one.
     */
    private val operatorInfoAdapter: h_2<GoldAgentResp.OperatorInfo> =
        moshi.f(GoldAgentResp.OperatorInfo::class.java, m0_2.d(), "operatorInfo")

    override fun fromJson(reader: m_2): GoldAgentResp.PageCard {
        var locationInfo: String? = null
        var dateInfo: String? = null
        var priceInfo: String? = null
        var content: String? = null
        // The JSON key is image_url, but the value lands in the property imgUrl. Renaming either
        // side means updating this mapping in both fromJson and toJson.
        var imageUrl: String? = null
        var operatorInfo: GoldAgentResp.OperatorInfo? = null

        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> locationInfo = stringAdapter.fromJson(reader)
                1 -> dateInfo = stringAdapter.fromJson(reader)
                2 -> priceInfo = stringAdapter.fromJson(reader)
                3 -> content = stringAdapter.fromJson(reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                5 -> operatorInfo = operatorInfoAdapter.fromJson(reader)
            }
        }
        reader.e()
        // All six fields are optional: a missing key or a JSON null leaves that field null.
        return GoldAgentResp.PageCard(
            locationInfo = locationInfo,
            dateInfo = dateInfo,
            priceInfo = priceInfo,
            content = content,
            imgUrl = imageUrl,
            operatorInfo = operatorInfo
        )
    }

    override fun toJson(writer: s_2, card: GoldAgentResp.PageCard?) {
        if (card == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("location_info")
        stringAdapter.toJson(writer, card.locationInfo)
        writer.v("date_info")
        stringAdapter.toJson(writer, card.dateInfo)
        writer.v("price_info")
        stringAdapter.toJson(writer, card.priceInfo)
        writer.v("content")
        stringAdapter.toJson(writer, card.content)
        writer.v("image_url")
        stringAdapter.toJson(writer, card.imgUrl)
        writer.v("operator_info")
        operatorInfoAdapter.toJson(writer, card.operatorInfo)
        writer.f()
    }

    override fun toString(): String {
        // Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for "GoldAgentResp.PageCard" and 1 for
        // ")".
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("GoldAgentResp.PageCard")
            .append(')').toString()
    }
}
