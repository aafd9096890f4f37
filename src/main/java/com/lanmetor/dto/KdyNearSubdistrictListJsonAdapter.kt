/*
 * Converts a JSON object with a single list key to and from KdyNearSubdistrictList, handing each
 * list element to the adapter that the Moshi instance supplies for
 * KdyNearSubdistrictList.KdyNearSubdistrict.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KdyNearSubdistrictListJsonAdapter(moshi: Moshi) : JsonAdapter<KdyNearSubdistrictList>() {
    /**
     * selectName returns 0 for list and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val nullableListOfKdyNearSubdistrictAdapter: JsonAdapter<List<KdyNearSubdistrictList.KdyNearSubdistrict>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                KdyNearSubdistrictList.KdyNearSubdistrict::class.java
            ),
            emptySet(),
            "list"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(KdyNearSubdistrictList)"

    /**
     * An absent list key and a JSON null both produce a null list rather than an empty one, and
     * any other key is skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): KdyNearSubdistrictList {
        reader.beginObject()
        var list: List<KdyNearSubdistrictList.KdyNearSubdistrict>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = nullableListOfKdyNearSubdistrictAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KdyNearSubdistrictList(list = list)
    }

    override fun toJson(writer: JsonWriter, list: KdyNearSubdistrictList?) {
        if (list == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        // A null list is written as JSON null, or dropped along with its name when the writer does
        // not serialize nulls.
        nullableListOfKdyNearSubdistrictAdapter.toJson(writer, list.list)
        writer.endObject()
    }
}
