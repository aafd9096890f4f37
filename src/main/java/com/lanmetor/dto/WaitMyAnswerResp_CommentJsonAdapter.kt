/*
 * Reads and writes WaitMyAnswerResp.Comment as a flat JSON object of five keys, all held as
 * nullable strings through one String adapter built from the constructor's Moshi instance.
 * fromJson fills one local per key and builds the Comment only once the object ends, so keys may
 * arrive in any order. toJson writes the five keys back in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class WaitMyAnswerResp_CommentJsonAdapter : JsonAdapter<WaitMyAnswerResp.Comment> {

    /**
     * selectName returns a key's position in this list, so the order here must match the indices 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subdistrict_id", "subdistrict_name",
            "content", "follow_cnt")

    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) : super() {
        // The same adapter instance serves all five fields.
        nullableStringAdapter = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("WaitMyAnswerResp.Comment").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitMyAnswerResp.Comment {
        var id: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var content: String? = null
        var followCnt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> subdistrictId = nullableStringAdapter.fromJson(reader)
                2 -> subdistrictName = nullableStringAdapter.fromJson(reader)
                3 -> content = nullableStringAdapter.fromJson(reader)
                // follow_cnt is kept as a string, not parsed into a number.
                4 -> followCnt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes any nested object or array under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: a missing key or a JSON null leaves that property null, so {}
        // yields a Comment with all five properties null.
        return WaitMyAnswerResp.Comment(
            id = id,
            subdistrictId = subdistrictId,
            subdistrictName = subdistrictName,
            content = content,
            followCnt = followCnt
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WaitMyAnswerResp.Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("subdistrict_id")
        nullableStringAdapter.toJson(writer, value_.subdistrictId)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value_.subdistrictName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("follow_cnt")
        nullableStringAdapter.toJson(writer, value_.followCnt)
        writer.endObject()
    }
}
