/*
 * Reads and writes a MyQuestionResp whose only field, question_list, is required. fromJson fails
 * both when the key is missing and when its value is JSON null, so a successfully built object
 * always holds a non-null list. Reading and writing each element is delegated to whatever adapter
 * moshi supplies for MyQuestionResp.Comment.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyQuestionRespJsonAdapter(moshi: Moshi) : JsonAdapter<MyQuestionResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("question_list"))
    /**
     * The list adapter is requested for List<MyQuestionResp.Comment>, so moshi chooses the element
     * adapter by that type.
     */
    private val listOfCommentAdapter: JsonAdapter<List<MyQuestionResp.Comment>> =
            moshi.adapter<List<MyQuestionResp.Comment>>(Types.newParameterizedType(List::class.java,
            MyQuestionResp.Comment::class.java), emptySet<Annotation>(), "questionList")

    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("MyQuestionResp").append(')').toString()

    override fun fromJson(reader: JsonReader): MyQuestionResp {
        var questionList: List<MyQuestionResp.Comment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    questionList = (this.listOfCommentAdapter.fromJson(reader))
                    // An explicit JSON null for question_list fails here at once, naming both the
                    // property and the JSON key.
                    if (questionList == null) {
                        throw Util.unexpectedNull("questionList", "question_list", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, because an explicit null has already failed
        // inside the loop.
        if (questionList == null) {
            throw Util.missingProperty("questionList", "question_list", reader)
        }
        // The !! cannot fail here, since the check just above throws on null.
        return MyQuestionResp(questionList!!)
    }

    override fun toJson(writer: JsonWriter, resp: MyQuestionResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_list")
        // The list is written as it stands, with no null check, because reading only ever produces
        // a non-null list.
        this.listOfCommentAdapter.toJson(writer, resp.questionList)
        writer.endObject()
    }
}
