/*
 * Converts SubwayLineResp to and from a JSON object with three required keys: id, name and
 * rightList, where rightList is an array of SubwayResp decoded by a Moshi list adapter. A single
 * String adapter serves both id and name. fromJson reads the keys in any order, with later
 * duplicates overwriting earlier ones, and then checks that all three were seen. toJson writes
 * them back in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util



class SubwayLineRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubwayLineResp>() {
    /**
     * The position of a name in this list is the value selectName returns in fromJson, so
     * reordering these names means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("id", "name", "rightList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val listOfSubwayRespAdapter: JsonAdapter<List<SubwayResp>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, SubwayResp::class.java), emptySet(), "subways")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayLineResp)"

    override fun fromJson(reader: JsonReader): SubwayLineResp {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var subways: List<SubwayResp>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // The JSON key rightList feeds the subways property, and the error helpers report
                // both names, the property name first.
                2 -> subways = listOfSubwayRespAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subways", "rightList", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first missing one of id, name and rightList.
        return SubwayLineResp(id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            subways ?: throw Util.missingProperty("subways", "rightList", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SubwayLineResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("rightList")
        listOfSubwayRespAdapter.toJson(writer, value_.subways)
        writer.endObject()
    }
}
