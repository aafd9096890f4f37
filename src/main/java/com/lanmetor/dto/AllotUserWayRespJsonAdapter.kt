/*
 * Converts AllotUserWayResp to and from a JSON object whose only recognized key is operator_wx_no,
 * stored as a nullable string. Every other key is skipped, so an empty object, or one with only
 * unknown keys, yields a response whose operatorWxNo is null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AllotUserWayRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllotUserWayResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operator_wx_no")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "operatorWxNo")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AllotUserWayResp").append(')') }

    override fun fromJson(reader: JsonReader): AllotUserWayResp {
        reader.beginObject()
        var operatorWxNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If operator_wx_no appears more than once, each read overwrites the previous one
                // and the final value is kept.
                0 -> operatorWxNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AllotUserWayResp(
            operatorWxNo = operatorWxNo
        )
    }

    /**
     * A null response throws instead of being written as JSON null, and a present response always
     * produces a one-key object.
     */
    override fun toJson(writer: JsonWriter, resp: AllotUserWayResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operator_wx_no")
        nullableStringAdapter.toJson(writer, resp.operatorWxNo)
        writer.endObject()
    }
}
