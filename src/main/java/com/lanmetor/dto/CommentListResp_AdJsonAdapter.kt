package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import oe.m0_2

class CommentListResp_AdJsonAdapter(
    moshi: v_2
) : h_2<CommentListResp.Ad>() {
    /**
     * This list is in field order, not alphabetical. The position is the branch number:
     * "subdistrict_id" is 0 through "main_image" at 6. Both lists must change together.
     */
    private val options: m_2.b_2 = m_2.b_2.a("subdistrict_id", "area_id", "subdistrict_name",
        "hire_way_1_price", "hire_way_2_price", "house_cnt", "main_image")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, m0_2.d(),
        "subdistrictId")

    override fun toString(): String {
        // Capacity 40 is 21 for "GeneratedJsonAdapter(", 18 for "CommentListResp.Ad", and 1 for
        // ')'.
        val stringBuilder = StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("CommentListResp.Ad")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: m_2): CommentListResp.Ad {
        var subdistrictId: String? = null
        var areaId: String? = null
        var subdistrictName: String? = null
        var hireWay1Price: String? = null
        var hireWay2Price: String? = null
        // house_cnt and both prices are held as strings like the other fields, so no number
        // conversion happens in this adapter.
        var houseCnt: String? = null
        var mainImage: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                0 -> {
                    subdistrictId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    areaId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    subdistrictName = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    hireWay1Price = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    hireWay2Price = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    houseCnt = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mainImage = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys outside options fall here and are stored in no field, so a response
                    // carrying extra keys still yields an Ad.
                    reader.m0()
                    reader.p0()
                }
            }
        }
        reader.e()

        return CommentListResp.Ad(
            subdistrictId = subdistrictId,
            areaId = areaId,
            subdistrictName = subdistrictName,
            hireWay1Price = hireWay1Price,
            hireWay2Price = hireWay2Price,
            houseCnt = houseCnt,
            mainImage = mainImage
        )
    }

    override fun toJson(writer: s_2, value: CommentListResp.Ad?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.v("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.v("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.v("hire_way_1_price")
        nullableStringAdapter.toJson(writer, value.hireWay1Price)
        writer.v("hire_way_2_price")
        nullableStringAdapter.toJson(writer, value.hireWay2Price)
        writer.v("house_cnt")
        nullableStringAdapter.toJson(writer, value.houseCnt)
        writer.v("main_image")
        nullableStringAdapter.toJson(writer, value.mainImage)
        writer.f()
    }
}
