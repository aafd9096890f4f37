/*
 * Converts FindHouseDemandResp to and from a JSON object whose only recognised key is list, and
 * skips any other key on read. Each list element is handed to the adapter Moshi supplies for
 * FindHouseDemand.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FindHouseDemandRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindHouseDemandResp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The parameterized List<FindHouseDemand> type makes Moshi build a list adapter around the
     * element adapter. A missing or null list key leaves list null.
     */
    private val nullableListOfFindHouseDemandAdapter:
            JsonAdapter<List<FindHouseDemandResp.FindHouseDemand>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                FindHouseDemandResp.FindHouseDemand::class.java), emptySet(), "list")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FindHouseDemandResp").append(')')
    }

    override fun fromJson(reader: JsonReader): FindHouseDemandResp {
        reader.beginObject()
        var list: List<FindHouseDemandResp.FindHouseDemand>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> list = this.nullableListOfFindHouseDemandAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindHouseDemandResp(
                list = list
        )
    }

    override fun toJson(writer: JsonWriter, resp: FindHouseDemandResp?) {
        // A null response throws. The list itself may be null and is then written as a null value.
        resp ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        this.nullableListOfFindHouseDemandAdapter.toJson(writer, resp.list)
        writer.endObject()
    }
}
