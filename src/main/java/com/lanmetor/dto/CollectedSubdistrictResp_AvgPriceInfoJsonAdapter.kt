/*
 * Converts a JSON object with the keys hire_way_1 and hire_way_2 into a
 * CollectedSubdistrictResp.AvgPriceInfo, and converts it back. Each key maps to a nullable string
 * property. fromJson walks the object one key at a time and keeps the last value seen for each
 * key, while toJson writes both keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class CollectedSubdistrictResp_AvgPriceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectedSubdistrictResp.AvgPriceInfo>() {
    /**
     * fromJson depends on this order: selectName returns the position of the matched name, so 0 is
     * hire_way_1 and 1 is hire_way_2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hire_way_1", "hire_way_2")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hireWay1")

    override fun toString(): String {
        // The capacity of 59 is the exact output length: 21 characters of prefix, 37 of type name
        // and 1 closing parenthesis.
        val stringBuilder = StringBuilder(59)
        stringBuilder.append("GeneratedJsonAdapter(").append("CollectedSubdistrictResp.AvgPriceInfo")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): CollectedSubdistrictResp.AvgPriceInfo {
        var hireWay1: String? = null
        var hireWay2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hireWay1 = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    hireWay2 = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key (selectName returned -1) has its name dropped and then its
                    // value, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CollectedSubdistrictResp.AvgPriceInfo(
            hireWay1 = hireWay1,
            hireWay2 = hireWay2
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectedSubdistrictResp.AvgPriceInfo?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null, so callers that need
            // null output must use a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hire_way_1")
        nullableStringAdapter.toJson(writer, value.hireWay1)
        writer.name("hire_way_2")
        nullableStringAdapter.toJson(writer, value.hireWay2)
        writer.endObject()
    }
}
