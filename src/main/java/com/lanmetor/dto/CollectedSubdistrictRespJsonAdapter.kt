/*
 * Converts CollectedSubdistrictResp to and from a JSON object whose only known key, collect_list,
 * holds an array of Collect entries. fromJson skips any other key. When collect_list is absent or
 * null, the resulting list is null rather than empty. Element conversion is delegated to the
 * adapter Moshi supplies for a List of Collect, and toJson always writes the collect_list key.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectedSubdistrictRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CollectedSubdistrictResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collect_list")

    private val nullableListOfCollectAdapter: JsonAdapter<List<CollectedSubdistrictResp.Collect>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CollectedSubdistrictResp.Collect::class.java), emptySet(), "collectList")

    override fun toString(): String {
        // 46 = 21 + 24 + 1, the exact length of the produced string.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CollectedSubdistrictResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CollectedSubdistrictResp {
        var collectList: List<CollectedSubdistrictResp.Collect>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated collect_list replaces the earlier list instead of merging with it.
                0 -> collectList = nullableListOfCollectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectedSubdistrictResp(
                collectList = collectList
        )
    }

    override fun toJson(writer: JsonWriter, resp: CollectedSubdistrictResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collect_list")
        nullableListOfCollectAdapter.toJson(writer, resp.collectList)
        writer.endObject()
    }
}
