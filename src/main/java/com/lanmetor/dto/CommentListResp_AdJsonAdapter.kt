/*
 * Converts an ad entry into CommentListResp.Ad and back. The entry has seven keys, and all of them
 * are held as nullable strings, even house_cnt and the two price keys. fromJson fills one local
 * per key, skips keys it does not know and builds the Ad once the object closes. toJson writes the
 * seven keys back in the same order as options.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class CommentListResp_AdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentListResp.Ad>() {
    /**
     * The indexes in fromJson follow this order, from 0 for subdistrict_id to 6 for main_image.
     * Adding or reordering names requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subdistrict_id", "area_id", "subdistrict_name",
        "hire_way_1_price", "hire_way_2_price", "house_cnt", "main_image")

    /**
     * This one adapter is shared by all seven fields, and the trailing name is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "subdistrictId")

    override fun toString(): String {
        // 40 is the exact output length: a 21-character prefix, an 18-character type name and a
        // closing parenthesis.
        val stringBuilder = StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("CommentListResp.Ad")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): CommentListResp.Ad {
        // Every local starts null, so a missing key produces a null property and never an error.
        var subdistrictId: String? = null
        var areaId: String? = null
        var subdistrictName: String? = null
        var hireWay1Price: String? = null
        var hireWay2Price: String? = null
        var houseCnt: String? = null
        var mainImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that appears twice keeps its last value.
                    subdistrictId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    areaId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    subdistrictName = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    hireWay1Price = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    hireWay2Price = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    // houseCnt is a String. A JSON number such as 12 is still accepted, because
                    // the reader returns a number's text form as "12". toJson then writes it back
                    // as the JSON string "12", not as a number.
                    houseCnt = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mainImage = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key has its name dropped and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CommentListResp.Ad(
            subdistrictId = subdistrictId,
            areaId = areaId,
            subdistrictName = subdistrictName,
            hireWay1Price = hireWay1Price,
            hireWay2Price = hireWay2Price,
            houseCnt = houseCnt,
            mainImage = mainImage
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentListResp.Ad?) {
        if (value == null) {
            // Writing a null Ad throws instead of emitting JSON null. Callers use nullSafe() when
            // they need null output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear in the output as keys with null values depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.name("hire_way_1_price")
        nullableStringAdapter.toJson(writer, value.hireWay1Price)
        writer.name("hire_way_2_price")
        nullableStringAdapter.toJson(writer, value.hireWay2Price)
        writer.name("house_cnt")
        nullableStringAdapter.toJson(writer, value.houseCnt)
        writer.name("main_image")
        nullableStringAdapter.toJson(writer, value.mainImage)
        writer.endObject()
    }
}
