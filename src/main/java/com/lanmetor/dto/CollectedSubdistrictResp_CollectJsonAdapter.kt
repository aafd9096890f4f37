package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2
import oe.m0_2

class CollectedSubdistrictResp_CollectJsonAdapter(
    moshi: v_2
) : h_2<CollectedSubdistrictResp.Collect>() {
    /**
     * The position in this list is the branch number in fromJson, from "avg_price_info" at 0 to
     * "subdistrict_photo" at 7. Inserting or reordering a key shifts every branch after it.
     */
    private val options: m_2.b_2 = m_2.b_2.a("avg_price_info", "hire_way_1_price", "hire_way_2_price",
        "house_tags", "id", "subdistrict_id", "subdistrict_name", "subdistrict_photo")

    private val nullableAvgPriceInfoAdapter: h_2<CollectedSubdistrictResp.AvgPriceInfo?> =
        moshi.f(CollectedSubdistrictResp.AvgPriceInfo::class.java, m0_2.d(), "avgPriceInfo")

    /**
     * This one String? adapter serves all six string fields, including id and subdistrict_id.
     * Those stay strings and are never parsed as numbers here.
     */
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, m0_2.d(),
        "hireWay1Price")

    private val nullableListOfStringAdapter: h_2<List<String>?> = moshi.f(y_2.j(MutableList::class.java,
        String::class.java), m0_2.d(), "houseTags")

    override fun toString(): String {
        // Capacity 54 is 21 for "GeneratedJsonAdapter(", 32 for
        // "CollectedSubdistrictResp.Collect", and 1 for ')'.
        val stringBuilder = StringBuilder(54)
        stringBuilder.append("GeneratedJsonAdapter(").append("CollectedSubdistrictResp.Collect")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: m_2): CollectedSubdistrictResp.Collect {
        var avgPriceInfo: CollectedSubdistrictResp.AvgPriceInfo? = null
        var hireWay1Price: String? = null
        var hireWay2Price: String? = null
        var houseTags: List<String>? = null
        var id: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var subdistrictPhoto: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                0 -> {
                    avgPriceInfo = nullableAvgPriceInfoAdapter.fromJson(reader)
                }

                1 -> {
                    hireWay1Price = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    hireWay2Price = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    houseTags = nullableListOfStringAdapter.fromJson(reader)
                }

                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    subdistrictId = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    subdistrictName = nullableStringAdapter.fromJson(reader)
                }

                // The key "subdistrict_photo" fills the property picture, not a property named
                // after the key. toJson writes picture back under the same key, so a rename must
                // change both sides.
                7 -> {
                    subdistrictPhoto = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.m0()
                    reader.p0()
                }
            }
        }
        reader.e()

        return CollectedSubdistrictResp.Collect(
            avgPriceInfo = avgPriceInfo,
            hireWay1Price = hireWay1Price,
            hireWay2Price = hireWay2Price,
            houseTags = houseTags,
            id = id,
            subdistrictId = subdistrictId,
            subdistrictName = subdistrictName,
            picture = subdistrictPhoto
        )
    }

    /**
     * A null value throws instead of writing anything. Callers writing nullable values wrap the
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: s_2, value: CollectedSubdistrictResp.Collect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("avg_price_info")
        nullableAvgPriceInfoAdapter.toJson(writer, value.avgPriceInfo)
        writer.v("hire_way_1_price")
        nullableStringAdapter.toJson(writer, value.hireWay1Price)
        writer.v("hire_way_2_price")
        nullableStringAdapter.toJson(writer, value.hireWay2Price)
        writer.v("house_tags")
        nullableListOfStringAdapter.toJson(writer, value.houseTags)
        writer.v("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.v("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.v("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.v("subdistrict_photo")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.f()
    }
}
