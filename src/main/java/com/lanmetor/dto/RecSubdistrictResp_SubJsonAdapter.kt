/*
 * Converts one RecSubdistrictResp.Sub entry, the element type of sub_list, to and from a six-key
 * JSON object. Reading matches each key against a fixed option list and routes it to one of three
 * field adapters. It then builds Sub from six locals that start null. Writing emits all six keys
 * in the same order, and the nested avg_price_info object is delegated to whichever adapter Moshi
 * returns for AvgPriceInfo.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.lanmetor.dto.RecSubdistrictResp.Sub
import com.lanmetor.dto.RecSubdistrictResp.Sub.AvgPriceInfo
import java.io.IOException

class RecSubdistrictResp_SubJsonAdapter(moshi: Moshi) : JsonAdapter<Sub>() {

    /**
     * Indices 0 to 5 follow this order and must match the when branches in fromJson. Reordering
     * one without the other would store values in the wrong fields.
     */
    private val options: Options = Options.of(
        "avg_price_info",
        "house_cnt",
        "main_image",
        "match_no",
        "subdistrict_id",
        "subdistrict_name"
    )

    /**
     * Resolved once, when this adapter is constructed, and reused for every entry read or written.
     */
    private val nullableAvgPriceInfoAdapter: JsonAdapter<AvgPriceInfo?> =
        moshi.adapter(
            AvgPriceInfo::class.java, emptySet(),
            "avgPriceInfo"
        )


    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(), "houseCnt"
    )


    /**
     * This one string adapter serves main_image, match_no, subdistrict_id and subdistrict_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "mainImage"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Sub? {
        var avgPriceInfo: AvgPriceInfo? = null
        var houseCnt: Int? = null
        var mainImage: String? = null
        var matchNo: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"house_cnt":3,"foo":1} sets houseCnt to 3, skips foo, and leaves the other
            // five fields null.
            when (reader.selectName(options)) {
                0 -> avgPriceInfo = nullableAvgPriceInfoAdapter.fromJson(reader)
                1 -> houseCnt = nullableIntAdapter.fromJson(reader)
                2 -> mainImage = nullableStringAdapter.fromJson(reader)
                3 -> matchNo = nullableStringAdapter.fromJson(reader)
                4 -> subdistrictId = nullableStringAdapter.fromJson(reader)
                5 -> subdistrictName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sub(
            avgPriceInfo,
            houseCnt,
            mainImage,
            matchNo,
            subdistrictId,
            subdistrictName
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Sub?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avg_price_info")
        nullableAvgPriceInfoAdapter.toJson(writer, value_.avgPriceInfo)
        writer.name("house_cnt")
        nullableIntAdapter.toJson(writer, value_.houseCnt)
        writer.name("main_image")
        nullableStringAdapter.toJson(writer, value_.mainImage)
        writer.name("match_no")
        nullableStringAdapter.toJson(writer, value_.matchNo)
        writer.name("subdistrict_id")
        nullableStringAdapter.toJson(writer, value_.subdistrictId)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value_.subdistrictName)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 22 + 1 = 44 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("RecSubdistrictResp.Sub")
                .append(')')
        }
    }
}
