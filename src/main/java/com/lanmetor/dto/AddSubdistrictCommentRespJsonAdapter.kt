/*
 * Converts AddSubdistrictCommentResp to and from a JSON object whose keys comment_id, need_follow
 * and need_pop map to its three nullable string properties. Reading walks the object key by key
 * and matches each name against one option table. Every match goes to a single shared string
 * adapter. Writing emits the same three keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddSubdistrictCommentRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddSubdistrictCommentResp>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson
     * expect: 0 is comment_id, 1 is need_follow and 2 is need_pop.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id",
        "need_follow", "need_pop")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "commentId")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddSubdistrictCommentResp").append(')') }

    override fun fromJson(reader: JsonReader): AddSubdistrictCommentResp {
        reader.beginObject()
        var commentId: String? = null
        var needFollow: String? = null
        var needPop: String? = null
        // A key that is absent leaves its variable null, and a key repeated in the input is
        // assigned twice, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentId = nullableStringAdapter.fromJson(reader)
                1 -> needFollow = nullableStringAdapter.fromJson(reader)
                2 -> needPop = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddSubdistrictCommentResp(
            commentId = commentId,
            needFollow = needFollow,
            needPop = needPop
        )
    }

    override fun toJson(writer: JsonWriter, resp: AddSubdistrictCommentResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        nullableStringAdapter.toJson(writer, resp.commentId)
        writer.name("need_follow")
        nullableStringAdapter.toJson(writer, resp.needFollow)
        writer.name("need_pop")
        nullableStringAdapter.toJson(writer, resp.needPop)
        writer.endObject()
    }
}
