/*
 * Maps one JSON object with snake_case keys to a KdyNearSubdistrictList.KdyNearSubdistrict and
 * writes it back the same way. fromJson walks the object key by key, fills seven local variables
 * and builds the instance only after endObject, so every field is optional. toJson writes the
 * seven keys in a fixed order through the same two delegate adapters that reading uses.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KdyNearSubdistrictList_KdyNearSubdistrictJsonAdapter(moshi: Moshi) :
        JsonAdapter<KdyNearSubdistrictList.KdyNearSubdistrict>() {
    /**
     * Each position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order: inserting or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("city_id",
            "area_id", "subdistrict_id", "subdistrict_name", "hire_way_1_price",
            "hire_way_2_price", "image_list"))
    /**
     * One String adapter serves all six String fields; the field name passed here only names the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "cityId")
    /**
     * The adapter is built for the parameterized type List<String>, so each element of image_list
     * is read and written as a String.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "imageList")

    /**
     * The capacity 63 is the exact length of the result: 21 characters for the prefix, 41 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(63)
            .append("GeneratedJsonAdapter(").append("KdyNearSubdistrictList.KdyNearSubdistrict")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): KdyNearSubdistrictList.KdyNearSubdistrict {
        var cityId: String? = null
        var areaId: String? = null
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var hireWay1Price: String? = null
        var hireWay2Price: String? = null
        var imageList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key goes through its branch again and the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                0 -> cityId = (this.nullableStringAdapter.fromJson(reader))
                1 -> areaId = (this.nullableStringAdapter.fromJson(reader))
                2 -> subdistrictId = (this.nullableStringAdapter.fromJson(reader))
                3 -> subdistrictName = (this.nullableStringAdapter.fromJson(reader))
                4 -> hireWay1Price = (this.nullableStringAdapter.fromJson(reader))
                5 -> hireWay2Price = (this.nullableStringAdapter.fromJson(reader))
                6 -> imageList = (this.nullableListOfStringAdapter.fromJson(reader))
                -1 -> {
                    // An unknown key returns -1, and both its name and its value must be consumed
                    // before the loop reaches the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the JSON leaves its variable at null, so the constructor receives
        // null for it.
        return KdyNearSubdistrictList.KdyNearSubdistrict(cityId, areaId, subdistrictId,
                subdistrictName, hireWay1Price, hireWay2Price, imageList)
    }

    override fun toJson(writer: JsonWriter, subdistrict: KdyNearSubdistrictList.KdyNearSubdistrict?) {
        // A null object cannot be written here; a caller needing null output must wrap this
        // adapter with nullSafe().
        if (subdistrict == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When a field is null, the writer's serializeNulls setting decides whether this name and
        // a null value are written at all.
        writer.name("city_id")
        this.nullableStringAdapter.toJson(writer, subdistrict.cityId)
        writer.name("area_id")
        this.nullableStringAdapter.toJson(writer, subdistrict.areaId)
        writer.name("subdistrict_id")
        this.nullableStringAdapter.toJson(writer, subdistrict.subdistrictId)
        writer.name("subdistrict_name")
        this.nullableStringAdapter.toJson(writer, subdistrict.subdistrictName)
        writer.name("hire_way_1_price")
        this.nullableStringAdapter.toJson(writer, subdistrict.hireWay1Price)
        writer.name("hire_way_2_price")
        this.nullableStringAdapter.toJson(writer, subdistrict.hireWay2Price)
        writer.name("image_list")
        this.nullableListOfStringAdapter.toJson(writer, subdistrict.imageList)
        writer.endObject()
    }
}
