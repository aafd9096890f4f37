package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

/**
 * All three keys are strings, so the adapter fetched under "subdistrictId" is reused for
 * subdistrictName and areaId too.
 */
class ShootListResp_GuessLikeJsonAdapter (moshi: v_2) : h_2<ShootListResp.GuessLike>() {
    private val options: m_2.b_2
    private val nullableStringAdapter: h_2<String?>
 
    init {
        val options = m_2.b_2.a("subdistrict_id", "subdistrict_name", "area_id")
        this.options = options
        val emptySet = m0_2.d()
        nullableStringAdapter = moshi.f(String::class.java, emptySet,"subdistrictId")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp.GuessLike)"
    }
 
    override fun fromJson(reader: m_2): ShootListResp.GuessLike {
        reader.c()
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var areaId: String? = null
        while (reader.k()) {
            // Branch order follows options. A key missing from the input leaves its property null,
            // and a repeated key keeps the last value.
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                0 -> subdistrictId = nullableStringAdapter.fromJson(reader)
                1 -> subdistrictName = nullableStringAdapter.fromJson(reader)
                2 -> areaId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp.GuessLike(
            subdistrictId = subdistrictId,
            subdistrictName = subdistrictName,
            areaId = areaId
        )
    }
 
    override fun toJson(writer: s_2, value: ShootListResp.GuessLike?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // These keys must match options exactly, so that written output parses back into the same
        // properties.
        writer.v("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.v("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.v("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.f()
    }
}
