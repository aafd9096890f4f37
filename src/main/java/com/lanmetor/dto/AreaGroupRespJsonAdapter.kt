/*
 * Converts AreaGroupResp to and from JSON, and unlike the nullable adapters here it requires every
 * property. Each of id, name and pinyin must be a non-null string, and rightList must be a
 * non-null array, which fills the areas property. fromJson checks null values as they are read and
 * checks missing keys after the object closes. toJson writes the same four keys, using rightList
 * as the JSON name for areas.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AreaGroupRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaGroupResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "pinyin",
        "rightList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listOfAreaRespAdapter: JsonAdapter<List<AreaResp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AreaResp::class.java), emptySet(),
            "areas")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AreaGroupResp").append(')') }

    override fun fromJson(reader: JsonReader): AreaGroupResp {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var pinyin: String? = null
        var areas: List<AreaResp>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once through Util.unexpectedNull, naming both the
                // property and the JSON key; for example, {"id":null} fails here before any later
                // key is read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> pinyin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pinyin", "pinyin", reader)
                // The property name areas and the JSON name rightList differ, so both are passed
                // to the error helpers.
                3 -> areas = listOfAreaRespAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("areas", "rightList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null. So {"id":"1","name":"a","pinyin":"a"} reaches
        // this point and throws missingProperty for areas/rightList.
        return AreaGroupResp(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pinyin = pinyin ?: throw Util.missingProperty("pinyin", "pinyin", reader),
            areas = areas ?: throw Util.missingProperty("areas", "rightList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, resp: AreaGroupResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, resp.id)
        writer.name("name")
        stringAdapter.toJson(writer, resp.name)
        writer.name("pinyin")
        stringAdapter.toJson(writer, resp.pinyin)
        writer.name("rightList")
        listOfAreaRespAdapter.toJson(writer, resp.areas)
        writer.endObject()
    }
}
