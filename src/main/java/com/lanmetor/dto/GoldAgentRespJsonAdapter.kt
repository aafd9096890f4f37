/*
 * Converts GoldAgentResp to and from a JSON object of seven keys, every one of them optional.
 * fromJson reads keys in any order and routes each, by its position in options, to one of four
 * adapters obtained from the Moshi instance at construction. It keeps the last value seen for each
 * key and drops unknown keys. toJson writes all seven keys in the fixed options order and hands
 * the nested lists and the page card to their own adapters.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class GoldAgentRespJsonAdapter(moshi: Moshi) : JsonAdapter<GoldAgentResp>() {
    /**
     * Key positions 0 to 6 must stay in step with the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("operator_list", "title", "page_title", "page_card", "quick_question",
            "search_subway_id", "search_area_id")

    /**
     * Built from MutableList and Operator, so each element of operator_list goes through whatever
     * adapter Moshi supplies for GoldAgentResp.Operator.
     */
    private val operatorListAdapter: JsonAdapter<List<GoldAgentResp.Operator>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, GoldAgentResp.Operator::class.java
        ), emptySet(), "operatorList"
    )

    /**
     * Reads quick_question as a JSON array whose elements are strings.
     */
    private val quickQuestionAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, String::class.java
        ), emptySet(), "quickQuestion"
    )

    /**
     * One adapter serves title, page_title, search_subway_id and search_area_id, though the name
     * passed is only the first field's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Nested page_card objects are parsed entirely by the adapter Moshi supplies for
     * GoldAgentResp.PageCard, so this class never looks inside them.
     */
    private val pageCardAdapter: JsonAdapter<GoldAgentResp.PageCard> =
        moshi.adapter(GoldAgentResp.PageCard::class.java, emptySet(), "pageCard")

    override fun fromJson(reader: JsonReader): GoldAgentResp {
        // Every field starts null and stays null when its key is absent, so the constructor below
        // receives null for each missing key. Unlike GetAgencyBySubdistrictRespJsonAdapter, no
        // missing-property check is made.
        var operatorList: List<GoldAgentResp.Operator>? = null
        var title: String? = null
        var pageTitle: String? = null
        var pageCard: GoldAgentResp.PageCard? = null
        var quickQuestion: List<String>? = null
        var searchSubwayId: String? = null
        var searchAreaId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"page_card":{...},"foo":1}, page_card matches position 3 and goes to
            // pageCardAdapter, while foo returns -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> operatorList = operatorListAdapter.fromJson(reader)
                // Whatever the adapter returns, null included, is stored, and a repeated key
                // replaces the earlier value.
                1 -> title = stringAdapter.fromJson(reader)
                2 -> pageTitle = stringAdapter.fromJson(reader)
                3 -> pageCard = pageCardAdapter.fromJson(reader)
                4 -> quickQuestion = quickQuestionAdapter.fromJson(reader)
                5 -> searchSubwayId = stringAdapter.fromJson(reader)
                6 -> searchAreaId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GoldAgentResp(
            operatorList = operatorList,
            title = title,
            pageTitle = pageTitle,
            pageCard = pageCard,
            quickQuestion = quickQuestion,
            searchSubwayId = searchSubwayId,
            searchAreaId = searchAreaId
        )
    }

    override fun toJson(writer: JsonWriter, resp: GoldAgentResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Each key is written whether or not its
        // value is null, leaving null handling to the sub-adapter and the writer.
        writer.beginObject()
        writer.name("operator_list")
        operatorListAdapter.toJson(writer, resp.operatorList)
        writer.name("title")
        stringAdapter.toJson(writer, resp.title)
        writer.name("page_title")
        stringAdapter.toJson(writer, resp.pageTitle)
        writer.name("page_card")
        pageCardAdapter.toJson(writer, resp.pageCard)
        writer.name("quick_question")
        quickQuestionAdapter.toJson(writer, resp.quickQuestion)
        writer.name("search_subway_id")
        stringAdapter.toJson(writer, resp.searchSubwayId)
        writer.name("search_area_id")
        stringAdapter.toJson(writer, resp.searchAreaId)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the result: a 21-character prefix, a 13-character name and one
        // parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("GoldAgentResp")
            .append(')').toString()
    }
}
