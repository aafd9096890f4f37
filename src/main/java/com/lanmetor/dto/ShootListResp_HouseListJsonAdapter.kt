/*
 * Converts between ShootListResp.HouseList and a JSON object with two arrays of houses, "good" and
 * "new". A single list adapter, built from Moshi for List<ShootListResp.House>, handles both keys,
 * and that adapter delegates each element to the House adapter. fromJson collects the two lists,
 * with unknown keys skipped, and toJson writes both keys back.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class ShootListResp_HouseListJsonAdapter (moshi: Moshi) : JsonAdapter<ShootListResp.HouseList>() {
    private val options: JsonReader.Options
    private val nullableListOfHouseAdapter: JsonAdapter<List<ShootListResp.House>?>
 
    init {
        val options = JsonReader.Options.of("good", "new")
        this.options = options
        // The same parameterized list type suits both keys, so one adapter is looked up and
        // shared.
        val eh = Types.newParameterizedType(List::class.java, ShootListResp.House::class.java)
        val emptySet = emptySet<Annotation>()
        nullableListOfHouseAdapter = moshi.adapter(eh, emptySet,"good")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(ShootListResp.HouseList)"
 
    override fun fromJson(reader: JsonReader): ShootListResp.HouseList {
        reader.beginObject()
        var good: List<ShootListResp.House>? = null
        var new: List<ShootListResp.House>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> good = nullableListOfHouseAdapter.fromJson(reader)
                // The JSON key "new" is held in the local new and later passed to the property
                // aNew.
                1 -> new = nullableListOfHouseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Either list is null when its key is missing or JSON null. An empty array gives an empty
        // list rather than null.
        return ShootListResp.HouseList(good = good, aNew = new)
    }
 
    override fun toJson(writer: JsonWriter, value: ShootListResp.HouseList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("good")
        nullableListOfHouseAdapter.toJson(writer, value.good)
        writer.name("new")
        // Output key "new" is filled from aNew, mirroring the mapping used in fromJson.
        nullableListOfHouseAdapter.toJson(writer, value.aNew)
        writer.endObject()
    }
}
