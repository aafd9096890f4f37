/*
 * Reads and writes WaitMyAnswerResp as a JSON object whose only mapped key is "comment_list", and
 * skips unknown keys. The list itself goes to a List<WaitMyAnswerResp.Comment> adapter that Moshi
 * builds in the constructor. The list is required: fromJson fails both when the key is absent and
 * when its value is JSON null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class WaitMyAnswerRespJsonAdapter : JsonAdapter<WaitMyAnswerResp> {

    private val options: JsonReader.Options = JsonReader.Options.of("comment_list")

    private val listOfCommentAdapter: JsonAdapter<List<WaitMyAnswerResp.Comment>>

    constructor(moshi: Moshi) : super() {
        // Moshi resolves the element adapter for Comment when it builds this parameterized List
        // type.
        listOfCommentAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                WaitMyAnswerResp.Comment::class.java), kotlin.collections.emptySet(), "commentList")
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("WaitMyAnswerResp").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitMyAnswerResp {
        var commentList: List<WaitMyAnswerResp.Comment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"comment_list": null}, throws the exception from
                // Util.unexpectedNull right here.
                0 -> commentList = listOfCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentList",
                        "comment_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WaitMyAnswerResp(
            commentList = commentList ?: throw Util.missingProperty("commentList", "comment_list", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WaitMyAnswerResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_list")
        listOfCommentAdapter.toJson(writer, value_.commentList)
        writer.endObject()
    }
}
