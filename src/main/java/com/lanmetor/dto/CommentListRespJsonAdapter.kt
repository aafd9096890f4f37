/*
 * Reads and writes the top-level comment list response, which holds an "ad" array of
 * CommentListResp.Ad objects and a single "comment" object. Both values are delegated to adapters
 * obtained from Moshi, so those adapters decide the element and object shapes, not this one. A
 * missing key leaves its property null, and an unknown key is skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


class CommentListRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentListResp>() {
    /**
     * fromJson relies on this order: index 0 is "ad" and index 1 is "comment".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad", "comment")

    /**
     * A parameterized List type makes Moshi return a collection adapter, which applies the Ad
     * adapter to each array element.
     */
    private val nullableListOfAdAdapter: JsonAdapter<List<CommentListResp.Ad>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CommentListResp.Ad::class.java), emptySet(), "ad")

    private val nullableCommentAdapter: JsonAdapter<CommentListResp.Comment?> =
        moshi.adapter(CommentListResp.Comment::class.java, emptySet(), "comment")

    override fun toString(): String {
        // 37 is the exact output length: 21 characters of prefix, 15 of type name and 1 closing
        // parenthesis.
        val stringBuilder = StringBuilder(37)
        stringBuilder.append("GeneratedJsonAdapter(").append("CommentListResp")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): CommentListResp {
        var ad: List<CommentListResp.Ad>? = null
        var comment: CommentListResp.Comment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "ad" key replaces the whole list instead of appending to it.
                    ad = nullableListOfAdAdapter.fromJson(reader)
                }

                1 -> {
                    comment = nullableCommentAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key has its name dropped and then its value, so unknown
                    // sections of the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CommentListResp(
            ad = ad,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentListResp?) {
        // A null response is refused instead of being written as JSON null, so callers that need
        // null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null ad or comment is written as a key with a null value or left out depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ad")
        nullableListOfAdAdapter.toJson(writer, value.ad)
        writer.name("comment")
        nullableCommentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
