/*
 * Converts a MyQuestionResp.Comment to and from a JSON object with five string keys, id,
 * subdistrict_id, subdistrict_name, content and follow_cnt. fromJson reads each known key into a
 * local variable, skips unknown keys, and constructs the object after endObject. Missing keys
 * leave their fields null. toJson writes the five keys back in the same order using the same
 * String adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyQuestionResp_CommentJsonAdapter(moshi: Moshi) : JsonAdapter<MyQuestionResp.Comment>() {
    /**
     * follow_cnt is declared as a String here, so a JSON number under that key only reads if the
     * String adapter accepts it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("id",
            "subdistrict_id", "subdistrict_name", "content", "follow_cnt"))
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "id")

    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("MyQuestionResp.Comment").append(')').toString()

    override fun fromJson(reader: JsonReader): MyQuestionResp.Comment {
        var id: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var content: String? = null
        var followCnt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the key in options, or -1 for a key that is not
            // listed.
            when (reader.selectName(this.options)) {
                0 -> id = (this.nullableStringAdapter.fromJson(reader))
                1 -> subdistrictId = (this.nullableStringAdapter.fromJson(reader))
                2 -> subdistrictName = (this.nullableStringAdapter.fromJson(reader))
                3 -> content = (this.nullableStringAdapter.fromJson(reader))
                4 -> followCnt = (this.nullableStringAdapter.fromJson(reader))
                -1 -> {
                    reader.skipName()
                    // Both the name and the value of an unknown key must be skipped so that the
                    // reader ends up positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty JSON object yields a Comment whose fields are all
        // null.
        return MyQuestionResp.Comment(id, subdistrictId, subdistrictName, content, followCnt)
    }

    override fun toJson(writer: JsonWriter, comment: MyQuestionResp.Comment?) {
        // A null Comment is rejected here; wrapping the adapter with nullSafe() is needed to write
        // JSON null.
        if (comment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, comment.id)
        writer.name("subdistrict_id")
        this.nullableStringAdapter.toJson(writer, comment.subdistrictId)
        writer.name("subdistrict_name")
        this.nullableStringAdapter.toJson(writer, comment.subdistrictName)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, comment.content)
        writer.name("follow_cnt")
        this.nullableStringAdapter.toJson(writer, comment.followCnt)
        writer.endObject()
    }
}
