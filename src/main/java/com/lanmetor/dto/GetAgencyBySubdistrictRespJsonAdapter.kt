/*
 * Reads and writes the JSON form of GetAgencyBySubdistrictResp, which holds one required string
 * under the key agency_user_id. fromJson walks the object once, matching each key against options
 * and handing the value to stringAdapter. It builds the result only after endObject. toJson writes
 * the same single key back.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class GetAgencyBySubdistrictRespJsonAdapter(moshi: Moshi) : JsonAdapter<GetAgencyBySubdistrictResp>() {
    /**
     * Position 0 is the only match, so selectName returns 0 for agency_user_id and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agency_user_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),"agencyUserId")

    override fun fromJson(reader: JsonReader): GetAgencyBySubdistrictResp {
        // Stays null until the key is seen, and a repeated key overwrites the earlier value.
        var agencyUserId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here is rejected as an unexpected null
                0 -> {
                    agencyUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agencyUserId", "agency_user_id", reader
                    )
                }
            }
        }
        reader.endObject()
        // A missing key is rejected as a missing property
        return GetAgencyBySubdistrictResp(
            agencyUserId = agencyUserId ?: throw Util.missingProperty("agencyUserId", "agency_user_id", reader),
        )
    }

    /**
     * A null resp is refused here, so nullable uses need the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, resp: GetAgencyBySubdistrictResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agency_user_id")
        stringAdapter.toJson(writer, resp.agencyUserId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 48 is the exact length of the result: a 21-character prefix, a 26-character
        // type name and one parenthesis.
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("GetAgencyBySubdistrictResp")
            .append(')').toString()
    }
}
