/*
 * Converts IndexMainGuessLike to and from a JSON object of seven strings that describe an area, a
 * hire way, a price range and a quick_generate value. fromJson reads the names in any order,
 * matches them against options by index, and builds the object at the end. toJson writes all seven
 * back in the order of options. Every value passes through one nullable-String adapter, so the
 * prices stay text and are never parsed as numbers here.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndexMainGuessLikeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndexMainGuessLike>() {
    /**
     * Positions 0 to 6 select the when branches in fromJson. start_price is 4 and end_price is 5,
     * so reordering this list without the branches would swap the two values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_name",
            "hire_way", "hire_way_name", "start_price", "end_price", "quick_generate")
    /**
     * Because this adapter reads strings, a JSON number such as 1500 for start_price arrives as
     * "1500".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "areaId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IndexMainGuessLike").append(')')
    }

    override fun fromJson(reader: JsonReader): IndexMainGuessLike {
        var areaId: String? = null
        var areaName: String? = null
        var hireWay: String? = null
        var hireWayName: String? = null
        var startPrice: String? = null
        var endPrice: String? = null
        var quickGenerate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> areaId = nullableStringAdapter.fromJson(reader)
                1 -> areaName = nullableStringAdapter.fromJson(reader)
                2 -> hireWay = nullableStringAdapter.fromJson(reader)
                3 -> hireWayName = nullableStringAdapter.fromJson(reader)
                4 -> startPrice = nullableStringAdapter.fromJson(reader)
                5 -> endPrice = nullableStringAdapter.fromJson(reader)
                // If quick_generate is missing or null, the property stays null.
                6 -> quickGenerate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties are passed by name, so only the parameter names must match, not
        // their order.
        return IndexMainGuessLike(
            areaId = areaId,
            areaName = areaName,
            hireWay = hireWay,
            hireWayName = hireWayName,
            startPrice = startPrice,
            endPrice = endPrice,
            quickGenerate = quickGenerate
        )
    }

    /**
     * Null properties are handed to the string adapter, which writes a JSON null; whether the name
     * appears then depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: IndexMainGuessLike?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value_.areaId)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("hire_way")
        nullableStringAdapter.toJson(writer, value_.hireWay)
        writer.name("hire_way_name")
        nullableStringAdapter.toJson(writer, value_.hireWayName)
        writer.name("start_price")
        nullableStringAdapter.toJson(writer, value_.startPrice)
        writer.name("end_price")
        nullableStringAdapter.toJson(writer, value_.endPrice)
        writer.name("quick_generate")
        nullableStringAdapter.toJson(writer, value_.quickGenerate)
        writer.endObject()
    }
}
