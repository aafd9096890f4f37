/*
 * Reads and writes VerifyUrlResp as a JSON object with one key, "url", using the nullable String
 * adapter taken from the Moshi instance given to the constructor. fromJson matches each key
 * against the options table, reads "url" and skips every other key. toJson names "url" and hands
 * its value, null or not, to that same adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class VerifyUrlRespJsonAdapter : JsonAdapter<VerifyUrlResp> {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) : super() {
        nullableStringAdapter = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "url")
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("VerifyUrlResp").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VerifyUrlResp {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of "url" in options. A later duplicate key overwrites
                // the earlier value.
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves url null.
        return VerifyUrlResp(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VerifyUrlResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
