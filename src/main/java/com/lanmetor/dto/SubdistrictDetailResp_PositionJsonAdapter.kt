/*
 * Converts SubdistrictDetailResp.Position, which holds two lists of AroundItem, to and from JSON.
 * The around and subways fields share one list adapter from Moshi, so each element of either array
 * goes through the adapter Moshi supplies for AroundItem. Missing keys leave their list null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubdistrictDetailResp_PositionJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubdistrictDetailResp.Position>() {
    /**
     * around is index 0 and subways is index 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("around", "subways")

    /**
     * Both fields have the same element type, so this one adapter serves subways as well; the name
     * argument only appears in Moshi's error messages.
     */
    private val nullableListOfAroundItemAdapter: JsonAdapter<List<SubdistrictDetailResp.AroundItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictDetailResp.AroundItem::class.java),
            emptySet(), "around")

    /**
     * 52 = 21 prefix characters + 30 for SubdistrictDetailResp.Position + 1.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.Position").append(')') }

    override fun fromJson(reader: JsonReader): SubdistrictDetailResp.Position {
        reader.beginObject()
        var around: List<SubdistrictDetailResp.AroundItem>? = null
        var subways: List<SubdistrictDetailResp.AroundItem>? = null
        // A repeated key replaces the earlier list rather than appending to it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // After its name is consumed, an unknown key's value is skipped whole, arrays
                    // included.
                    reader.skipValue()
                }
                0 -> around = nullableListOfAroundItemAdapter.fromJson(reader)
                1 -> subways = nullableListOfAroundItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With no required fields, an empty object yields both lists null.
        return SubdistrictDetailResp.Position(
            around = around,
            subways = subways
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictDetailResp.Position?) {
        // Null input is refused; only a nullSafe() wrapper writes JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both lists are written through the same adapter used for reading them.
        writer.name("around")
        nullableListOfAroundItemAdapter.toJson(writer, value.around)
        writer.name("subways")
        nullableListOfAroundItemAdapter.toJson(writer, value.subways)
        writer.endObject()
    }
}
