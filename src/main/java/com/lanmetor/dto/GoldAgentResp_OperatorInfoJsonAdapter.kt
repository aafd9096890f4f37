package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

class GoldAgentResp_OperatorInfoJsonAdapter(moshi: v_2) : h_2<GoldAgentResp.OperatorInfo>() {
    /**
     * Positions 0 to 3 map, in this order, to nickname, operator_id, agency_user_id and head_img
     * in fromJson.
     */
    private val options: m_2.b_2 = m_2.b_2.a("nickname", "operator_id", "agency_user_id", "head_img")

    /**
     * All four fields share this adapter, though the name passed is only the first field's.
     */
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(), "nickname")

    override fun fromJson(reader: m_2): GoldAgentResp.OperatorInfo {
        var nickname: String? = null
        var operatorId: String? = null
        var agencyUserId: String? = null
        var headImg: String? = null

        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> nickname = stringAdapter.fromJson(reader)
                1 -> operatorId = stringAdapter.fromJson(reader)
                2 -> agencyUserId = stringAdapter.fromJson(reader)
                3 -> headImg = stringAdapter.fromJson(reader)
            }
        }
        reader.e()
        // The arguments are passed by position, so their order has to follow the constructor's
        // parameter order. Any of them may be null.
        return GoldAgentResp.OperatorInfo(nickname, operatorId, agencyUserId, headImg)
    }

    override fun toJson(writer: s_2, info: GoldAgentResp.OperatorInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("nickname")
        stringAdapter.toJson(writer, info.nickname)
        writer.v("operator_id")
        stringAdapter.toJson(writer, info.operatorId)
        writer.v("agency_user_id")
        stringAdapter.toJson(writer, info.agencyUserId)
        writer.v("head_img")
        stringAdapter.toJson(writer, info.headImg)
        writer.f()
    }

    override fun toString(): String {
        // Capacity 48 is 21 for "GeneratedJsonAdapter(", 26 for "GoldAgentResp.OperatorInfo" and 1
        // for ")".
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("GoldAgentResp.OperatorInfo")
            .append(')').toString()
    }
}
