/*
 * Reads and writes AddCommentResp as a JSON object with three string keys, comment_id, need_follow
 * and need_pop, all through one Moshi string adapter. fromJson matches keys by index through a
 * prebuilt options table and skips every other key. toJson always writes the three keys in that
 * same fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCommentRespJsonAdapter(moshi: Moshi) : JsonAdapter<AddCommentResp>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings changes which field gets which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "need_follow", "need_pop")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "commentId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddCommentResp").append(')')
    }

    /**
     * A missing key leaves its field null, and a repeated key keeps its last value. For example,
     * {"comment_id":"7","x":1} gives commentId "7" with needFollow and needPop null, and the
     * unknown "x" is skipped.
     */
    override fun fromJson(reader: JsonReader): AddCommentResp {
        var commentId: String? = null
        var needFollow: String? = null
        var needPop: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentId = stringAdapter.fromJson(reader)
                1 -> needFollow = stringAdapter.fromJson(reader)
                2 -> needPop = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCommentResp(
            commentId = commentId,
            needFollow = needFollow,
            needPop = needPop
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCommentResp?) {
        // A null value throws here instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value.commentId)
        writer.name("need_follow")
        stringAdapter.toJson(writer, value.needFollow)
        writer.name("need_pop")
        stringAdapter.toJson(writer, value.needPop)
        writer.endObject()
    }
}
