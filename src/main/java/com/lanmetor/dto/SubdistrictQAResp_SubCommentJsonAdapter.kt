/*
 * Converts SubdistrictQAResp.SubComment to and from a flat JSON object of five string keys,
 * reading keys in any order into locals before constructing the result. Only id and user_id are
 * required. Unlike in Comment, content may be missing or null. toJson rejects a null value and
 * writes all five keys in options order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubdistrictQAResp_SubCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubdistrictQAResp.SubComment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user_id", "user_name", "head_portrait", "content")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userName")

    @Volatile
    private var constructorRef: Constructor<SubdistrictQAResp.SubComment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SubdistrictQAResp.SubComment"})"

    override fun fromJson(reader: JsonReader): SubdistrictQAResp.SubComment {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var userName: String? = null
        var headPortrait: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            // Keys matching none of the five options give -1. A repeated key simply overwrites the
            // earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                2 -> userName = nullableStringAdapter.fromJson(reader)
                3 -> headPortrait = nullableStringAdapter.fromJson(reader)
                4 -> content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested objects and arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and user_id must have been read by now. If either key never appeared, missingProperty
        // throws JsonDataException naming both the property and the JSON key.
        return SubdistrictQAResp.SubComment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userName = userName,
                headPortrait = headPortrait,
                content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictQAResp.SubComment?) {
        // Callers holding a possibly null SubComment must wrap this adapter with nullSafe(), which
        // writes a JSON null instead of reaching this throw.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("head_portrait")
        nullableStringAdapter.toJson(writer, value.headPortrait)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
