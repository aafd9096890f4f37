/*
 * Maps a JSON object to ShootListResp.ShootList and back, reading and writing all six fields as
 * nullable strings through a single String adapter from Moshi. The options table ties each JSON
 * name to the index used in fromJson, and toJson writes the names in that same order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShootListResp_ShootListJsonAdapter(moshi: Moshi) : JsonAdapter<ShootListResp.ShootList>() {
    /**
     * Positions 0 to 5 must match the when branches in fromJson; reordering names without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "area_id", "area_info", "start_price",
            "end_price", "content")

    /**
     * Ids, area data and both prices are all held as String, so this one adapter reads every
     * field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 45 = 21 prefix characters + 23 for ShootListResp.ShootList + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ShootListResp.ShootList").append(')') }

    override fun fromJson(reader: JsonReader): ShootListResp.ShootList {
        reader.beginObject()
        var id: String? = null
        var areaId: String? = null
        var areaInfo: String? = null
        var startPrice: String? = null
        var endPrice: String? = null
        var content: String? = null
        // A repeated key overwrites the earlier value; a missing key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // The unmatched name is consumed before its value is discarded, nested content
                    // included.
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> areaId = nullableStringAdapter.fromJson(reader)
                2 -> areaInfo = nullableStringAdapter.fromJson(reader)
                3 -> startPrice = nullableStringAdapter.fromJson(reader)
                4 -> endPrice = nullableStringAdapter.fromJson(reader)
                5 -> content = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All fields are optional, so an empty object yields a ShootList whose six fields are
        // null.
        return ShootListResp.ShootList(
            id = id,
            areaId = areaId,
            areaInfo = areaInfo,
            startPrice = startPrice,
            endPrice = endPrice,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: ShootListResp.ShootList?) {
        // Writing a null value fails here; nullSafe() is needed to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in options order whatever order they were read in.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("area_info")
        nullableStringAdapter.toJson(writer, value.areaInfo)
        writer.name("start_price")
        nullableStringAdapter.toJson(writer, value.startPrice)
        writer.name("end_price")
        nullableStringAdapter.toJson(writer, value.endPrice)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
