/*
 * Converts AgentListResp.RentInfo to and from a JSON object holding four optional strings and an
 * optional nested operator_info object. The strings share one adapter, while operator_info goes to
 * the OperatorInfo adapter obtained from Moshi. Reading a RentInfo therefore reads its nested
 * object in the same pass over the stream.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AgentListResp_RentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgentListResp.RentInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bargain_price", "hours",
        "month_rent", "operator_info", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bargainPrice")

    /**
     * The lookup happens once, at construction, and each fromJson and toJson call reuses it for
     * the nested operator_info value.
     */
    private val nullableOperatorInfoAdapter: JsonAdapter<AgentListResp.OperatorInfo?> =
        moshi.adapter(AgentListResp.OperatorInfo::class.java, emptySet(), "operatorInfo")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AgentListResp.RentInfo").append(')') }

    override fun fromJson(reader: JsonReader): AgentListResp.RentInfo {
        reader.beginObject()
        var bargainPrice: String? = null
        var hours: String? = null
        var monthRent: String? = null
        var operatorInfo: AgentListResp.OperatorInfo? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Prices, hours and month rent stay strings as received, so no number parsing or
                // range check happens here. A JSON number is still accepted and kept in its text
                // form, because the reader's nextString returns numbers as strings.
                0 -> bargainPrice = nullableStringAdapter.fromJson(reader)
                1 -> hours = nullableStringAdapter.fromJson(reader)
                2 -> monthRent = nullableStringAdapter.fromJson(reader)
                3 -> operatorInfo = nullableOperatorInfoAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgentListResp.RentInfo(
            bargainPrice = bargainPrice,
            hours = hours,
            monthRent = monthRent,
            operatorInfo = operatorInfo,
            text = text
        )
    }

    /**
     * Emits operator_info between month_rent and text, matching the options order. A null nested
     * object is passed to the nullable adapter instead of being skipped here.
     */
    override fun toJson(writer: JsonWriter, info: AgentListResp.RentInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bargain_price")
        nullableStringAdapter.toJson(writer, info.bargainPrice)
        writer.name("hours")
        nullableStringAdapter.toJson(writer, info.hours)
        writer.name("month_rent")
        nullableStringAdapter.toJson(writer, info.monthRent)
        writer.name("operator_info")
        nullableOperatorInfoAdapter.toJson(writer, info.operatorInfo)
        writer.name("text")
        nullableStringAdapter.toJson(writer, info.text)
        writer.endObject()
    }
}
