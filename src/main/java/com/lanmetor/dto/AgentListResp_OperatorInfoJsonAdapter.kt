/*
 * Reads and writes AgentListResp.OperatorInfo as a flat JSON object of four optional strings:
 * house_area_desc, nickname, operator_id and agency_user_id. All four go through one shared
 * nullable string adapter. The option table order ties each key to a branch in fromJson and to a
 * constructor argument.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AgentListResp_OperatorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgentListResp.OperatorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("house_area_desc", "nickname",
        "operator_id", "agency_user_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "houseAreaDesc")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AgentListResp.OperatorInfo").append(')') }

    override fun fromJson(reader: JsonReader): AgentListResp.OperatorInfo {
        reader.beginObject()
        var houseAreaDesc: String? = null
        var nickname: String? = null
        var operatorId: String? = null
        var agencyUserId: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none. On a
            // match it has already consumed the name, so each branch only reads the value.
            when (reader.selectName(options)) {
                0 -> houseAreaDesc = nullableStringAdapter.fromJson(reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> operatorId = nullableStringAdapter.fromJson(reader)
                3 -> agencyUserId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to run before skipValue because on -1 selectName leaves the
                    // unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgentListResp.OperatorInfo(
            houseAreaDesc = houseAreaDesc,
            nickname = nickname,
            operatorId = operatorId,
            agencyUserId = agencyUserId
        )
    }

    /**
     * Writes the four keys in table order; passing a null OperatorInfo throws NullPointerException
     * rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, info: AgentListResp.OperatorInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("house_area_desc")
        nullableStringAdapter.toJson(writer, info.houseAreaDesc)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, info.nickname)
        writer.name("operator_id")
        nullableStringAdapter.toJson(writer, info.operatorId)
        writer.name("agency_user_id")
        nullableStringAdapter.toJson(writer, info.agencyUserId)
        writer.endObject()
    }
}
