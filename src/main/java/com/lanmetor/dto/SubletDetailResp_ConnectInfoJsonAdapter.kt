/*
 * Converts SubletDetailResp.ConnectInfo to and from a JSON object with mobile and wx_num keys,
 * both optional strings, reusing one String adapter for both. fromJson tolerates missing keys,
 * JSON nulls and unknown keys. toJson rejects a null instance and writes both keys.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubletDetailResp_ConnectInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubletDetailResp.ConnectInfo>() {
    /**
     * Index 0 is mobile and index 1 is wx_num, and the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "wx_num")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun toString(): String = "GeneratedJsonAdapter(${"SubletDetailResp.ConnectInfo"})"

    override fun fromJson(reader: JsonReader): SubletDetailResp.ConnectInfo {
        reader.beginObject()
        var mobile: String? = null
        var wxNum: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mobile = nullableStringAdapter.fromJson(reader)
                1 -> wxNum = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole unknown value, nested or not, before the next
                    // name is checked.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either {} or {"mobile":null} yields a ConnectInfo with both properties null.
        return SubletDetailResp.ConnectInfo(
                mobile = mobile,
                wxNum = wxNum
        )
    }

    override fun toJson(writer: JsonWriter, value: SubletDetailResp.ConnectInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("wx_num")
        nullableStringAdapter.toJson(writer, value.wxNum)
        writer.endObject()
    }
}
