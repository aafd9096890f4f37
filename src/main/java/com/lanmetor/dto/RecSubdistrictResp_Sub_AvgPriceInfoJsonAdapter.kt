/*
 * Converts the nested AvgPriceInfo object, keyed "hire_way_1" and "hire_way_2", to and from JSON.
 * Both keys are boxed integers read and written through one shared nullable Int adapter. An absent
 * key or a JSON null gives a null field, and unknown keys are skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.lanmetor.dto.RecSubdistrictResp.Sub.AvgPriceInfo

class RecSubdistrictResp_Sub_AvgPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AvgPriceInfo>() {


    /**
     * In fromJson, index 0 fills hireWay1 and index 1 fills hireWay2.
     */
    private val options: Options = Options.of("hire_way_1", "hire_way_2")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(), "hireWay1"
    )

    override fun fromJson(reader: JsonReader): AvgPriceInfo? {
        var hireWay1: Int? = null
        var hireWay2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"hire_way_1":1,"hire_way_1":2}
            // gives hireWay1 = 2.
            when (reader.selectName(options)) {
                0 -> hireWay1 = nullableIntAdapter.fromJson(reader)
                1 -> hireWay2 = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvgPriceInfo(
            hireWay1,
            hireWay2
        )
    }

    override fun toJson(writer: JsonWriter, info: AvgPriceInfo?) {
        if (info == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options list, each followed by its possibly
        // null value.
        writer.name("hire_way_1")
        nullableIntAdapter.toJson(writer, info.hireWay1)
        writer.name("hire_way_2")
        nullableIntAdapter.toJson(writer, info.hireWay2)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 35 + 1 = 57 characters.
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("RecSubdistrictResp.Sub.AvgPriceInfo")
                .append(')')
        }
    }
}
