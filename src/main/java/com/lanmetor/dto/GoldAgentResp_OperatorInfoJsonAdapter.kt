/*
 * Converts GoldAgentResp.OperatorInfo to and from a JSON object of four optional string keys:
 * nickname, operator_id, agency_user_id and head_img. A single stringAdapter handles all four
 * values in both directions. Absent keys leave the matching argument null, and unknown keys are
 * skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class GoldAgentResp_OperatorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GoldAgentResp.OperatorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "operator_id", "agency_user_id", "head_img")

    /**
     * Shared by all four fields, though the name argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")

    override fun fromJson(reader: JsonReader): GoldAgentResp.OperatorInfo {
        var nickname: String? = null
        var operatorId: String? = null
        var agencyUserId: String? = null
        var headImg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the key order in options, so reordering either list alone
            // would route values into the wrong fields.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nickname = stringAdapter.fromJson(reader)
                1 -> operatorId = stringAdapter.fromJson(reader)
                2 -> agencyUserId = stringAdapter.fromJson(reader)
                3 -> headImg = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the OperatorInfo
        // constructor: nickname, operatorId, agencyUserId, headImg.
        return GoldAgentResp.OperatorInfo(nickname, operatorId, agencyUserId, headImg)
    }

    override fun toJson(writer: JsonWriter, info: GoldAgentResp.OperatorInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, info.nickname)
        writer.name("operator_id")
        stringAdapter.toJson(writer, info.operatorId)
        writer.name("agency_user_id")
        stringAdapter.toJson(writer, info.agencyUserId)
        writer.name("head_img")
        stringAdapter.toJson(writer, info.headImg)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the result: a 21-character prefix, a 26-character name and one
        // parenthesis.
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("GoldAgentResp.OperatorInfo")
            .append(')').toString()
    }
}
