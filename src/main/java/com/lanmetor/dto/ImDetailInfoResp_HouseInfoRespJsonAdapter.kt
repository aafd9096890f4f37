/*
 * Converts a JSON object with the names house_id, picUrl, money and content to an
 * ImDetailInfoResp.HouseInfoResp and back, with one nullable-String adapter shared by all four
 * values. Reading walks the object once and matches each name by its position in options; writing
 * emits the four names in a fixed order. The JSON names in options and in toJson must stay in
 * step, or a value will not survive a round trip.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImDetailInfoResp_HouseInfoRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImDetailInfoResp.HouseInfoResp>() {
    /**
     * Order matters here: selectName returns 0 for house_id through 3 for content, and the when
     * branches in fromJson rely on exactly that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("house_id", "picUrl", "money",
            "content")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "houseId")

    /**
     * A capacity of 52 is the exact length of the result: 21 characters for the prefix, 30 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ImDetailInfoResp.HouseInfoResp").append(')')
    }

    /**
     * Names missing from the JSON leave their property null. If a name appears twice, the later
     * value wins because each branch only reassigns.
     */
    override fun fromJson(reader: JsonReader): ImDetailInfoResp.HouseInfoResp {
        var houseId: String? = null
        var picUrl: String? = null
        var money: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> houseId = nullableStringAdapter.fromJson(reader)
                1 -> picUrl = nullableStringAdapter.fromJson(reader)
                2 -> money = nullableStringAdapter.fromJson(reader)
                3 -> content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched name, and skipValue then skips its whole value,
                    // nested objects and arrays included, so unknown fields never reach the
                    // result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImDetailInfoResp.HouseInfoResp(
            houseId = houseId,
            picUrl = picUrl,
            money = money,
            content = content
        )
    }

    /**
     * Each name is written even when its value is null. With Moshi's default writer settings, a
     * null value drops its name from the output; with serializeNulls on, it is kept as null.
     */
    override fun toJson(writer: JsonWriter, value_: ImDetailInfoResp.HouseInfoResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("house_id")
        nullableStringAdapter.toJson(writer, value_.houseId)
        writer.name("picUrl")
        nullableStringAdapter.toJson(writer, value_.picUrl)
        writer.name("money")
        nullableStringAdapter.toJson(writer, value_.money)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
