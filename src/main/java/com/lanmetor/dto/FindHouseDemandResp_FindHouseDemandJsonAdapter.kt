/*
 * Converts FindHouseDemandResp.FindHouseDemand to and from a JSON object with the keys demand_id,
 * area_id and operator_list. fromJson maps each key to a local by its options index and skips
 * unknown keys. It then passes all three locals to the constructor, each null if absent. toJson
 * writes the three keys back in that order. Operator elements go through Moshi's adapter for
 * List<Operator>, so their decoding, defaults included, happens in that element adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FindHouseDemandResp_FindHouseDemandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindHouseDemandResp.FindHouseDemand>() {

    private val options: JsonReader.Options = JsonReader.Options.of("demand_id",
            "area_id", "operator_list")

    /**
     * Shared by demand_id and area_id; both are read as strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "demandId")

    private val nullableListOfOperatorAdapter:
            JsonAdapter<List<FindHouseDemandResp.FindHouseDemand.Operator>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FindHouseDemandResp.FindHouseDemand.Operator::class.java), emptySet(),
                    "operatorList")

    /**
     * Capacity 57 is the exact final length: 21 for the prefix, 35 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FindHouseDemandResp.FindHouseDemand")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): FindHouseDemandResp.FindHouseDemand {
        reader.beginObject()
        var demandId: String? = null
        var areaId: String? = null
        var operatorList: List<FindHouseDemandResp.FindHouseDemand.Operator>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> demandId = this.nullableStringAdapter.fromJson(reader)
                1 -> areaId = this.nullableStringAdapter.fromJson(reader)
                // A JSON null here gives a null list, which is distinct from the empty list an
                // empty array yields.
                2 -> operatorList = this.nullableListOfOperatorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindHouseDemandResp.FindHouseDemand(
                demandId = demandId,
                areaId = areaId,
                operatorList = operatorList
        )
    }

    override fun toJson(writer: JsonWriter, demand: FindHouseDemandResp.FindHouseDemand?) {
        demand ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("demand_id")
        this.nullableStringAdapter.toJson(writer, demand.demandId)
        writer.name("area_id")
        this.nullableStringAdapter.toJson(writer, demand.areaId)
        writer.name("operator_list")
        this.nullableListOfOperatorAdapter.toJson(writer, demand.operatorList)
        writer.endObject()
    }
}
