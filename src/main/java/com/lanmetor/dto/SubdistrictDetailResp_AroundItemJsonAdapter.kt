/*
 * Converts SubdistrictDetailResp.AroundItem to and from a JSON object with icon, text and title
 * keys. All three are nullable strings read and written through one shared String adapter, with
 * the options table mapping each name to its branch.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubdistrictDetailResp_AroundItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubdistrictDetailResp.AroundItem>() {
    /**
     * icon, text and title map to indices 0, 1 and 2 in fromJson; the two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * 54 = 21 prefix characters + 32 for SubdistrictDetailResp.AroundItem + 1.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.AroundItem").append(')') }

    override fun fromJson(reader: JsonReader): SubdistrictDetailResp.AroundItem {
        reader.beginObject()
        var icon: String? = null
        var text: String? = null
        var title: String? = null
        // Keys may come in any order; a repeated key overwrites and a missing one stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // The unknown name has to be consumed before its value can be skipped.
                    reader.skipValue()
                }
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Since no field is required, {} yields an AroundItem with all three fields null.
        return SubdistrictDetailResp.AroundItem(
            icon = icon,
            text = text,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictDetailResp.AroundItem?) {
        // A null value is refused; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is icon, text, title regardless of input order.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
