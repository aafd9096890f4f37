/*
 * Converts RongCloudTokenResp to and from a JSON object whose only recognised key is "token",
 * using a nullable String adapter. fromJson is declared with a non-null return type, and it builds
 * a response even from {}, leaving token null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RongCloudTokenRespJsonAdapter(moshi: Moshi) : JsonAdapter<RongCloudTokenResp>() {

    private val options: Options = Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "token"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RongCloudTokenResp {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave token null; a repeated key keeps the
                // last value.
                0 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RongCloudTokenResp(
            token
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, resp: RongCloudTokenResp?) {
        // Only a null root value throws here; a null token is written through the string adapter.
        if (resp == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, resp.token)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 18 + 1 = 40 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RongCloudTokenResp")
                .append(')')
        }
    }
}
