package com.lanmetor.dto

import hb.h_2
import hb.j_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import oe.m0_2

class GetAgencyBySubdistrictRespJsonAdapter(moshi: v_2) : h_2<GetAgencyBySubdistrictResp>() {
    /**
     * The single key at position 0 must stay in step with branch 0 in fromJson.
     */
    private val options: m_2.b_2 = m_2.b_2.a("agency_user_id")

    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, m0_2.d(),"agencyUserId")

    override fun fromJson(reader: m_2): GetAgencyBySubdistrictResp {
        var agencyUserId: String? = null

        reader.c()
        // A repeated key overwrites the earlier value, and a null in any occurrence still throws.
        while (reader.k()) {
            when (reader.c0(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                // A JSON null here is rejected as an unexpected null
                0 -> {
                    agencyUserId = stringAdapter.fromJson(reader) ?: throw c_2.u(
                        "agencyUserId", "agency_user_id", reader
                    )
                }
            }
        }
        reader.e()
        // A missing key is rejected as a missing property
        return GetAgencyBySubdistrictResp(
            agencyUserId = agencyUserId ?: throw c_2.m("agencyUserId", "agency_user_id", reader),
        )
    }

    override fun toJson(writer: s_2, resp: GetAgencyBySubdistrictResp?) {
        // A null response is refused here rather than written as JSON null.
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("agency_user_id")
        stringAdapter.toJson(writer, resp.agencyUserId)
        writer.f()
    }

    override fun toString(): String {
        // Capacity 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for
        // "GetAgencyBySubdistrictResp" and 1 for ")".
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("GetAgencyBySubdistrictResp")
            .append(')').toString()
    }
}
