/*
 * Reads and writes SubdistrictDetailResp, which wraps two lists and one nested object. Rather than
 * parsing nested values itself, it holds adapters from Moshi for List<AroundInfo>, SubdistrictInfo
 * and List<SubdistrictInfo>, and passes the reader or writer to them field by field. Keys may
 * arrive in any order, and absent ones become null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubdistrictDetailRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubdistrictDetailResp>() {
    /**
     * around_info is index 0, subdistrict_info 1 and around_list 2, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("around_info", "subdistrict_info", "around_list")

    /**
     * Types.newParameterizedType builds List<AroundInfo> at runtime so that Moshi can supply a
     * list adapter for that element type; an unsupported type fails here at construction, not
     * during parsing.
     */
    private val nullableListOfAroundInfoAdapter: JsonAdapter<List<SubdistrictDetailResp.AroundInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictDetailResp.AroundInfo::class.java), emptySet(),
            "aroundInfo")

    private val nullableSubdistrictInfoAdapter: JsonAdapter<SubdistrictDetailResp.SubdistrictInfo?> =
            moshi.adapter(SubdistrictDetailResp.SubdistrictInfo::class.java, emptySet(), "subdistrictInfo")

    /**
     * around_list holds SubdistrictInfo elements, not AroundInfo, so it needs its own list
     * adapter.
     */
    private val nullableListOfSubdistrictInfoAdapter: JsonAdapter<List<SubdistrictDetailResp.SubdistrictInfo>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictDetailResp.SubdistrictInfo::class.java),
            emptySet(), "aroundList")

    /**
     * 43 = 21 prefix characters + 21 for SubdistrictDetailResp + 1.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SubdistrictDetailResp").append(')') }

    override fun fromJson(reader: JsonReader): SubdistrictDetailResp {
        reader.beginObject()
        var aroundInfo: List<SubdistrictDetailResp.AroundInfo>? = null
        var subdistrictInfo: SubdistrictDetailResp.SubdistrictInfo? = null
        var aroundList: List<SubdistrictDetailResp.SubdistrictInfo>? = null
        // Each nested adapter consumes its whole value, leaving the reader at the next name or at
        // the object's end.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> aroundInfo = nullableListOfAroundInfoAdapter.fromJson(reader)
                1 -> subdistrictInfo = nullableSubdistrictInfoAdapter.fromJson(reader)
                2 -> aroundList = nullableListOfSubdistrictInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With no required fields, an empty object gives all three properties null.
        return SubdistrictDetailResp(
            aroundInfo = aroundInfo,
            subdistrictInfo = subdistrictInfo,
            aroundList = aroundList
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdistrictDetailResp?) {
        // A null value is refused; only a nullSafe() wrapper writes JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Reading and writing use the same nested adapters, so both directions stay symmetric.
        writer.name("around_info")
        nullableListOfAroundInfoAdapter.toJson(writer, value.aroundInfo)
        writer.name("subdistrict_info")
        nullableSubdistrictInfoAdapter.toJson(writer, value.subdistrictInfo)
        writer.name("around_list")
        nullableListOfSubdistrictInfoAdapter.toJson(writer, value.aroundList)
        writer.endObject()
    }
}
