/*
 * Maps an AgentListResp to and from a JSON object with six keys: two lists of nested records, two
 * strings, a list of strings and one nested object. fromJson fills six local variables in whatever
 * key order the input uses, then builds the response once the object closes. toJson writes all six
 * keys in the options order. Nested types are read and written through adapters looked up from the
 * Moshi instance given to the constructor, so their JSON shape is decided there.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AgentListRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgentListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operator_list", "rent_info",
        "area_name", "area_id", "quick_question", "rand_operator")

    /**
     * Elements of operator_list are GoldAgentResp.Operator values, a type taken from another
     * response class rather than a nested type of AgentListResp.
     */
    private val nullableListOfOperatorAdapter: JsonAdapter<List<GoldAgentResp.Operator>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GoldAgentResp.Operator::class.java),
            emptySet(), "operatorList")

    private val nullableListOfRentInfoAdapter: JsonAdapter<List<AgentListResp.RentInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AgentListResp.RentInfo::class.java),
            emptySet(), "rentInfo")

    /**
     * One string adapter instance serves both area_name and area_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "areaName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "quickQuestion")

    private val nullableRandOperatorAdapter: JsonAdapter<AgentListResp.RandOperator?> =
        moshi.adapter(AgentListResp.RandOperator::class.java, emptySet(), "randOperator")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AgentListResp").append(')') }

    override fun fromJson(reader: JsonReader): AgentListResp {
        reader.beginObject()
        var operatorList: List<GoldAgentResp.Operator>? = null
        var rentInfo: List<AgentListResp.RentInfo>? = null
        var areaName: String? = null
        var areaId: String? = null
        var quickQuestion: List<String>? = null
        var randOperator: AgentListResp.RandOperator? = null
        // Any key may be missing or null, and the matching property then stays null; for
        // {"area_id":"5","x":1} only areaId is set, to "5", and x is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> operatorList = nullableListOfOperatorAdapter.fromJson(reader)
                1 -> rentInfo = nullableListOfRentInfoAdapter.fromJson(reader)
                2 -> areaName = nullableStringAdapter.fromJson(reader)
                3 -> areaId = nullableStringAdapter.fromJson(reader)
                4 -> quickQuestion = nullableListOfStringAdapter.fromJson(reader)
                5 -> randOperator = nullableRandOperatorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgentListResp(
            operatorList = operatorList,
            rentInfo = rentInfo,
            areaName = areaName,
            areaId = areaId,
            quickQuestion = quickQuestion,
            randOperator = randOperator
        )
    }

    /**
     * Throws when given null instead of writing a JSON null, so a caller holding a nullable value
     * must use nullSafe(). Null properties still go through writer.name and the nullable adapters,
     * and whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, resp: AgentListResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operator_list")
        nullableListOfOperatorAdapter.toJson(writer, resp.operatorList)
        writer.name("rent_info")
        nullableListOfRentInfoAdapter.toJson(writer, resp.rentInfo)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, resp.areaName)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, resp.areaId)
        writer.name("quick_question")
        nullableListOfStringAdapter.toJson(writer, resp.quickQuestion)
        writer.name("rand_operator")
        nullableRandOperatorAdapter.toJson(writer, resp.randOperator)
        writer.endObject()
    }
}
