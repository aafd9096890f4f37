/*
 * Converts SubwayAreaResp to and from a JSON object whose arealist and subwaylist keys hold
 * arrays. Each element is handed to the list adapters Moshi supplies for AreaGroupResp and
 * SubwayLineResp. fromJson collects both lists in any key order and then requires both of them,
 * while toJson writes them in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util



class SubwayAreaRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubwayAreaResp>() {
    private val options = JsonReader.Options.of("arealist", "subwaylist")

    private val listOfAreaGroupRespAdapter: JsonAdapter<List<AreaGroupResp>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, AreaGroupResp::class.java), emptySet(), "areaList")

    private val listOfSubwayLineRespAdapter: JsonAdapter<List<SubwayLineResp>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, SubwayLineResp::class.java), emptySet(), "subwayList")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayAreaResp)"

    override fun fromJson(reader: JsonReader): SubwayAreaResp {
        reader.beginObject()
        var areaList: List<AreaGroupResp>? = null
        var subwayList: List<SubwayLineResp>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails here through unexpectedNull. A key
                // that never appears fails later through missingProperty, so the two errors
                // describe different problems.
                0 -> areaList = listOfAreaGroupRespAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaList", "arealist", reader)
                1 -> subwayList = listOfSubwayLineRespAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subwayList", "subwaylist", reader)
            }
        }
        reader.endObject()
        // Example: {"arealist":[]} on its own sets areaList to an empty list and then throws
        // because subwayList is missing. Empty arrays are accepted.
        return SubwayAreaResp(areaList ?: throw Util.missingProperty("areaList", "arealist", reader),
            subwayList ?: throw Util.missingProperty("subwayList", "subwaylist", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SubwayAreaResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always arealist and then subwaylist, whatever order the input used.
        writer.beginObject()
        writer.name("arealist")
        listOfAreaGroupRespAdapter.toJson(writer, value_.areaList)
        writer.name("subwaylist")
        listOfSubwayLineRespAdapter.toJson(writer, value_.subwayList)
        writer.endObject()
    }
}
