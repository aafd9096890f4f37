/*
 * Converts SubdistrictDetailResp.AroundInfo, a pair of nullable strings, to and from a JSON object
 * keyed area_id and text, with one String adapter shared by both fields.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubdistrictDetailResp_AroundInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubdistrictDetailResp.AroundInfo>() {
    /**
     * area_id is index 0 and text is index 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_id", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "areaId")

    /**
     * 54 = 21 prefix characters + 32 for SubdistrictDetailResp.AroundInfo + 1.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.AroundInfo").append(')') }

    override fun fromJson(reader: JsonReader): SubdistrictDetailResp.AroundInfo {
        reader.beginObject()
        var areaId: String? = null
        var text: String? = null
        // A duplicated key keeps its last value; a missing key leaves null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // The unknown name is consumed first, then its value is skipped whole.
                    reader.skipValue()
                }
                0 -> areaId = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object gives both fields null.
        return SubdistrictDetailResp.AroundInfo(
            areaId = areaId,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictDetailResp.AroundInfo?) {
        // Null input is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always emitted, in options order.
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
