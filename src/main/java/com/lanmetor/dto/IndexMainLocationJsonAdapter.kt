/*
 * Reads and writes IndexMainLocation as a JSON object with area_id, area_name and num, all handled
 * as nullable strings. fromJson loops over the object's names, stores the three it knows, skips
 * any others and then builds the object. toJson writes the three names back in the same order.
 * IndexMainSelectInfoJsonAdapter asks Moshi for an IndexMainLocation adapter to handle its
 * location value.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndexMainLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndexMainLocation>() {
    /**
     * num sits at index 2. As with the other names, its position selects its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_name", "num")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "areaId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IndexMainLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): IndexMainLocation {
        var areaId: String? = null
        var areaName: String? = null
        var num: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> areaId = nullableStringAdapter.fromJson(reader)
                1 -> areaName = nullableStringAdapter.fromJson(reader)
                // A numeric num in the JSON, such as 12, is kept as the string "12".
                2 -> num = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IndexMainLocation(
            areaId = areaId,
            areaName = areaName,
            num = num
        )
    }

    /**
     * Each of the three names is written in every call, with null values written through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: IndexMainLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value_.areaId)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("num")
        nullableStringAdapter.toJson(writer, value_.num)
        writer.endObject()
    }
}
