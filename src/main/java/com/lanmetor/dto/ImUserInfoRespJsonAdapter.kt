/*
 * Maps ImUserInfoResp to and from a JSON object with head_portrait, agency_user_id, real_user_id
 * and nickname, each a nullable string. fromJson walks the names once, routes each matched index
 * to its local, skips the rest and then builds the object. toJson writes the same four names in
 * the order of options. Both directions share one String adapter, so changing a property's type
 * would need its own adapter here.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImUserInfoRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImUserInfoResp>() {
    /**
     * The two id names reach agencyUserId and realUserId only through indexes 1 and 2. Inserting a
     * name here shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head_portrait", "agency_user_id",
            "real_user_id", "nickname")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headPortrait")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ImUserInfoResp").append(')')
    }

    /**
     * The reader must be positioned at a JSON object; any other token makes beginObject fail.
     */
    override fun fromJson(reader: JsonReader): ImUserInfoResp {
        var headPortrait: String? = null
        var agencyUserId: String? = null
        var realUserId: String? = null
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headPortrait = nullableStringAdapter.fromJson(reader)
                1 -> agencyUserId = nullableStringAdapter.fromJson(reader)
                2 -> realUserId = nullableStringAdapter.fromJson(reader)
                3 -> nickname = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImUserInfoResp(
            headPortrait = headPortrait,
            agencyUserId = agencyUserId,
            realUserId = realUserId,
            nickname = nickname
        )
    }

    /**
     * Only a null top-level value triggers this throw. Null properties go through
     * nullableStringAdapter instead.
     */
    override fun toJson(writer: JsonWriter, value_: ImUserInfoResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head_portrait")
        nullableStringAdapter.toJson(writer, value_.headPortrait)
        writer.name("agency_user_id")
        nullableStringAdapter.toJson(writer, value_.agencyUserId)
        writer.name("real_user_id")
        nullableStringAdapter.toJson(writer, value_.realUserId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
