/*
 * Converts HotAreaListResp to and from a JSON object whose only known key is area_list, an array
 * of HotAreaListResp.Area. Parsing of each element is left to the adapter Moshi supplies for Area.
 * Other keys are skipped, and an absent area_list leaves areaList null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class HotAreaListRespJsonAdapter(moshi: Moshi) : JsonAdapter<HotAreaListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area_list")

    private val areaListAdapter: JsonAdapter<List<HotAreaListResp.Area>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, HotAreaListResp.Area::class.java
        ), emptySet(), "areaList"
    )

    override fun fromJson(reader: JsonReader): HotAreaListResp {
        var areaList: List<HotAreaListResp.Area>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated area_list replaces the earlier list rather than adding to it.
                0 -> areaList = areaListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HotAreaListResp(areaList = areaList)
    }

    override fun toJson(writer: JsonWriter, resp: HotAreaListResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when areaList is null, with areaListAdapter and the writer
        // deciding how null is written.
        writer.name("area_list")
        areaListAdapter.toJson(writer, resp.areaList)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the result: a 21-character prefix, a 15-character name and one
        // parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("HotAreaListResp")
            .append(')').toString()
    }
}
