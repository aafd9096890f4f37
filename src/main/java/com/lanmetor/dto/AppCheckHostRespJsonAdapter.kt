/*
 * Maps AppCheckHostResp to and from a JSON object with an enable string and a list of strings,
 * both optional. fromJson reads keys in any order into two locals and builds the response at the
 * end. toJson writes enable, then list.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AppCheckHostRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppCheckHostResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enable", "list")

    /**
     * enable is read as a string, not a boolean, so a JSON true or false fails in this adapter
     * rather than being converted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "enable")

    /**
     * The list adapter comes from Moshi's collection support: a JSON null for list yields null,
     * while an empty array yields an empty list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "list")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppCheckHostResp").append(')') }

    override fun fromJson(reader: JsonReader): AppCheckHostResp {
        reader.beginObject()
        var enable: String? = null
        var list: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enable = nullableStringAdapter.fromJson(reader)
                1 -> list = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppCheckHostResp(
            enable = enable,
            list = list
        )
    }

    override fun toJson(writer: JsonWriter, resp: AppCheckHostResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable")
        nullableStringAdapter.toJson(writer, resp.enable)
        writer.name("list")
        nullableListOfStringAdapter.toJson(writer, resp.list)
        writer.endObject()
    }
}
