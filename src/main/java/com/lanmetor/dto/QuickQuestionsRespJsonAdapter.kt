/*
 * Converts the JSON object {"list": [...]} to and from QuickQuestionsResp with Moshi. The string
 * array is handed to an adapter that Moshi builds for List<String>. Reading walks the object's
 * keys once and keeps only "list"; writing emits that single key.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class QuickQuestionsRespJsonAdapter(moshi: Moshi) : JsonAdapter<QuickQuestionsResp>() {

    /**
     * selectName returns index 0 for "list" and -1 for any other key.
     */
    private val options: Options = Options.of("list")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "list"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): QuickQuestionsResp? {
        var list: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves list null, and a repeated key keeps the last value read.
                0 -> list = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuickQuestionsResp(
            list
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, resp: QuickQuestionsResp?) {
        if (resp == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        nullableListOfStringAdapter.toJson(writer, resp.list)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the class name
        // and 1 for ")".
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("QuickQuestionsResp")
                .append(')')
        }
    }
}
