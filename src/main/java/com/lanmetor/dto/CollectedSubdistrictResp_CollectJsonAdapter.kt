/*
 * Maps a subdistrict entry, a JSON object with eight keys, onto CollectedSubdistrictResp.Collect
 * and back. One nullable string adapter serves all six scalar fields, and house_tags goes through
 * a list-of-string adapter. avg_price_info is handed to whatever adapter Moshi supplies for
 * AvgPriceInfo, so the nested object is read and written within the same pass. A key that is
 * absent leaves its property null, and unknown keys are skipped. The JSON key subdistrict_photo
 * pairs with the property picture in both directions, unlike the other keys, whose names match
 * their properties.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


class CollectedSubdistrictResp_CollectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectedSubdistrictResp.Collect>() {
    /**
     * The when in fromJson depends on this order: index 0 is avg_price_info and index 7 is
     * subdistrict_photo. Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avg_price_info", "hire_way_1_price", "hire_way_2_price",
        "house_tags", "id", "subdistrict_id", "subdistrict_name", "subdistrict_photo")

    private val nullableAvgPriceInfoAdapter: JsonAdapter<CollectedSubdistrictResp.AvgPriceInfo?> =
        moshi.adapter(CollectedSubdistrictResp.AvgPriceInfo::class.java, emptySet(), "avgPriceInfo")

    /**
     * This single adapter serves all six string fields, and the trailing name is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hireWay1Price")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for a List<String>
     * adapter that reads a JSON array element by element.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "houseTags")

    override fun toString(): String {
        // 54 is the exact output length: a 21-character prefix, a 32-character type name and 1
        // closing parenthesis.
        val stringBuilder = StringBuilder(54)
        stringBuilder.append("GeneratedJsonAdapter(").append("CollectedSubdistrictResp.Collect")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): CollectedSubdistrictResp.Collect {
        // Each local starts as null, so a key missing from the JSON reaches the constructor as
        // null instead of causing an error.
        var avgPriceInfo: CollectedSubdistrictResp.AvgPriceInfo? = null
        var hireWay1Price: String? = null
        var hireWay2Price: String? = null
        var houseTags: List<String>? = null
        var id: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var subdistrictPhoto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    avgPriceInfo = nullableAvgPriceInfoAdapter.fromJson(reader)
                }

                1 -> {
                    hireWay1Price = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    hireWay2Price = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    houseTags = nullableListOfStringAdapter.fromJson(reader)
                }

                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    subdistrictId = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    subdistrictName = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    subdistrictPhoto = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key has its name dropped and then its whole value, even a
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value read under subdistrict_photo is passed as picture. If either name is renamed,
        // this call and the matching write in toJson must change together.
        return CollectedSubdistrictResp.Collect(
            avgPriceInfo = avgPriceInfo,
            hireWay1Price = hireWay1Price,
            hireWay2Price = hireWay2Price,
            houseTags = houseTags,
            id = id,
            subdistrictId = subdistrictId,
            subdistrictName = subdistrictName,
            picture = subdistrictPhoto
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectedSubdistrictResp.Collect?) {
        if (value == null) {
            // Writing a null Collect is refused, so callers that need JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Whether keys holding null appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("avg_price_info")
        nullableAvgPriceInfoAdapter.toJson(writer, value.avgPriceInfo)
        writer.name("hire_way_1_price")
        nullableStringAdapter.toJson(writer, value.hireWay1Price)
        writer.name("hire_way_2_price")
        nullableStringAdapter.toJson(writer, value.hireWay2Price)
        writer.name("house_tags")
        nullableListOfStringAdapter.toJson(writer, value.houseTags)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.name("subdistrict_photo")
        // picture is written back under subdistrict_photo, which mirrors fromJson so a round trip
        // keeps the value.
        nullableStringAdapter.toJson(writer, value.picture)
        writer.endObject()
    }
}
