/*
 * Converts GoldAgentResp.PageCard to and from a JSON object of six optional keys: five strings and
 * a nested operator_info object. fromJson collects the values by key position and builds the card
 * after endObject. toJson writes the six keys back in the same order. The nested operator_info
 * goes through the adapter Moshi supplies for GoldAgentResp.OperatorInfo, so this adapter never
 * looks inside that object.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class GoldAgentResp_PageCardJsonAdapter(moshi: Moshi) : JsonAdapter<GoldAgentResp.PageCard>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("location_info", "date_info", "price_info", "content", "image_url", "operator_info")

    /**
     * One adapter serves location_info, date_info, price_info, content and image_url, though the
     * name passed is only the first field's.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationInfo")

    private val operatorInfoAdapter: JsonAdapter<GoldAgentResp.OperatorInfo> =
        moshi.adapter(GoldAgentResp.OperatorInfo::class.java, emptySet(), "operatorInfo")

    override fun fromJson(reader: JsonReader): GoldAgentResp.PageCard {
        var locationInfo: String? = null
        var dateInfo: String? = null
        var priceInfo: String? = null
        var content: String? = null
        // Holds the image_url value, which the card stores in its imgUrl property.
        var imageUrl: String? = null
        var operatorInfo: GoldAgentResp.OperatorInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: "price_info" returns 2 and goes to priceInfo, while "operator_info" returns
            // 5 and its whole object is read by operatorInfoAdapter.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> locationInfo = stringAdapter.fromJson(reader)
                1 -> dateInfo = stringAdapter.fromJson(reader)
                2 -> priceInfo = stringAdapter.fromJson(reader)
                3 -> content = stringAdapter.fromJson(reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                5 -> operatorInfo = operatorInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The JSON key image_url maps to the imgUrl parameter here, and toJson writes it back from
        // card.imgUrl. Renaming either side means changing both places.
        return GoldAgentResp.PageCard(
            locationInfo = locationInfo,
            dateInfo = dateInfo,
            priceInfo = priceInfo,
            content = content,
            imgUrl = imageUrl,
            operatorInfo = operatorInfo
        )
    }

    override fun toJson(writer: JsonWriter, card: GoldAgentResp.PageCard?) {
        if (card == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_info")
        stringAdapter.toJson(writer, card.locationInfo)
        writer.name("date_info")
        stringAdapter.toJson(writer, card.dateInfo)
        writer.name("price_info")
        stringAdapter.toJson(writer, card.priceInfo)
        writer.name("content")
        stringAdapter.toJson(writer, card.content)
        writer.name("image_url")
        stringAdapter.toJson(writer, card.imgUrl)
        writer.name("operator_info")
        operatorInfoAdapter.toJson(writer, card.operatorInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: a 21-character prefix, a 22-character name and one
        // parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("GoldAgentResp.PageCard")
            .append(')').toString()
    }
}
