/*
 * Converts SubdistrictQAResp.Comment to and from a JSON object with snake_case keys. Delegate
 * adapters are resolved from Moshi once, in the constructor, and reused by every call. fromJson
 * gathers values into locals while keys arrive in any order, then builds the Comment. toJson
 * writes all six keys in a fixed order and hands sub_comment to a list adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubdistrictQAResp_CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubdistrictQAResp.Comment>() {
    /**
     * selectName returns a key's position in this list, 0 to 5, and the branches in fromJson are
     * keyed to those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user_id", "user_name", "head_portrait", "content", "sub_comment")

    /**
     * Moshi's String adapter yields null for a JSON null despite this declared type, hence the
     * explicit checks after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userName")

    private val nullableListOfSubCommentAdapter: JsonAdapter<List<SubdistrictQAResp.SubComment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SubdistrictQAResp.SubComment::class.java), emptySet(), "subComment")

    override fun toString(): String = "GeneratedJsonAdapter(${"SubdistrictQAResp.Comment"})"

    override fun fromJson(reader: JsonReader): SubdistrictQAResp.Comment {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var userName: String? = null
        var headPortrait: String? = null
        var content: String? = null
        var subComment: List<SubdistrictQAResp.SubComment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id, user_id or content throws at once. A key that never appears
                // is caught later by missingProperty. Both raise JsonDataException.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                2 -> userName = nullableStringAdapter.fromJson(reader)
                3 -> headPortrait = nullableStringAdapter.fromJson(reader)
                4 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                // A JSON null gives a null list and [] gives an empty one. Each element goes
                // through the adapter Moshi resolves for SubComment.
                5 -> subComment = nullableListOfSubCommentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","user_id":"3","content":"hi","x":1} yields a Comment with userName,
        // headPortrait and subComment null, and x is skipped.
        return SubdistrictQAResp.Comment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userName = userName,
                headPortrait = headPortrait,
                content = content ?: throw Util.missingProperty("content", "content", reader),
                subComment = subComment
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictQAResp.Comment?) {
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
        stringAdapter.toJson(writer, value.content)
        writer.name("sub_comment")
        nullableListOfSubCommentAdapter.toJson(writer, value.subComment)
        writer.endObject()
    }
}
