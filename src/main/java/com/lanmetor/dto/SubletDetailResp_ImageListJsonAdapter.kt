/*
 * Converts SubletDetailResp.ImageList, one element of the image_list array, to and from a JSON
 * object with optional id and img_url strings. Both keys may be missing or null, and unrecognised
 * keys are skipped. Even from {}, the result is built with both properties null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubletDetailResp_ImageListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubletDetailResp.ImageList>() {
    /**
     * Positions 0 and 1 select id and img_url in fromJson. Adding a key means adding a branch at
     * the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "img_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"SubletDetailResp.ImageList"})"

    override fun fromJson(reader: JsonReader): SubletDetailResp.ImageList {
        reader.beginObject()
        var id: String? = null
        var imgUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter reads a numeric id such as 12 as the text "12".
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> imgUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubletDetailResp.ImageList(
                id = id,
                imgUrl = imgUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: SubletDetailResp.ImageList?) {
        if (value == null) {
            // Wrap this adapter with nullSafe() to serialize a null ImageList as JSON null instead
            // of throwing.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.endObject()
    }
}
