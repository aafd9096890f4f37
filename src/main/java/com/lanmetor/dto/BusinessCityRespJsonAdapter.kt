/*
 * Converts BusinessCityResp to and from JSON objects with the snake_case keys city_id, city_name
 * and is_business. Every field goes through one nullable String adapter, so fromJson does not fail
 * on a missing or null key. Absent keys leave the field null, and unknown keys are skipped. toJson
 * writes all three keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BusinessCityRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BusinessCityResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "city_name",
            "is_business")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cityId")

    override fun toString(): String {
        // 38 is the exact length of GeneratedJsonAdapter(BusinessCityResp): 21 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("BusinessCityResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BusinessCityResp {
        var cityId: String? = null
        var cityName: String? = null
        var isBusiness: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 2 by position in options, or -1 for any other key. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> cityId = nullableStringAdapter.fromJson(reader)
                1 -> cityName = nullableStringAdapter.fromJson(reader)
                2 -> isBusiness = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessCityResp(
                cityId = cityId,
                cityName = cityName,
                isBusiness = isBusiness
        )
    }

    override fun toJson(writer: JsonWriter, resp: BusinessCityResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, resp.cityId)
        writer.name("city_name")
        nullableStringAdapter.toJson(writer, resp.cityName)
        writer.name("is_business")
        nullableStringAdapter.toJson(writer, resp.isBusiness)
        writer.endObject()
    }
}
