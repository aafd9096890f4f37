/*
 * Converts SubletPopResp to and from a JSON object with a single optional key, view_num, using
 * Moshi's nullable String adapter for the value. Reading keeps the value in a local variable while
 * it scans the keys, then builds the object after the closing brace. Writing passes view_num to
 * the same adapter, null included.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class SubletPopRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubletPopResp>() {
    private val options = JsonReader.Options.of("view_num")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "viewNum"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SubletPopResp)"

    override fun fromJson(reader: JsonReader): SubletPopResp {
        reader.beginObject()
        var viewNum: String? = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values. A repeated view_num
            // overwrites the earlier value, and an absent or null view_num leaves viewNum null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> viewNum = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SubletPopResp(viewNum = viewNum)
    }

    override fun toJson(writer: JsonWriter, value_: SubletPopResp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("view_num")
        nullableStringAdapter.toJson(writer, value_.viewNum)
        writer.endObject()
    }
}
