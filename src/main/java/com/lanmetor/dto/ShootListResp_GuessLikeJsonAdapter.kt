/*
 * Converts between ShootListResp.GuessLike and a JSON object of three string keys: subdistrict_id,
 * subdistrict_name and area_id. fromJson matches each key against the options table and reads it
 * with one shared nullable String adapter. It fills local variables, skips unrecognised keys, and
 * finally builds GuessLike by named arguments. toJson writes the same three keys back in that
 * order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class ShootListResp_GuessLikeJsonAdapter (moshi: Moshi) : JsonAdapter<ShootListResp.GuessLike>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
 
    init {
        val options = JsonReader.Options.of("subdistrict_id", "subdistrict_name", "area_id")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // One String? adapter is shared by all three keys because each is read as a nullable
        // string.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet,"subdistrictId")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp.GuessLike)"
    }
 
    override fun fromJson(reader: JsonReader): ShootListResp.GuessLike {
        reader.beginObject()
        var subdistrictId: String? = null
        var subdistrictName: String? = null
        var areaId: String? = null
        while (reader.hasNext()) {
            // A return of -1 leaves the unknown name unread. skipName and skipValue then move past
            // both the name and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> subdistrictId = nullableStringAdapter.fromJson(reader)
                1 -> subdistrictName = nullableStringAdapter.fromJson(reader)
                // Keys missing from the object stay null rather than failing the read. A repeated
                // key keeps its last value. A numeric JSON value is read as its string form, for
                // example 12 becomes "12".
                2 -> areaId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShootListResp.GuessLike(
            subdistrictId = subdistrictId,
            subdistrictName = subdistrictName,
            areaId = areaId
        )
    }
 
    override fun toJson(writer: JsonWriter, value: ShootListResp.GuessLike?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written even when their values are null, subject to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("subdistrict_id")
        nullableStringAdapter.toJson(writer, value.subdistrictId)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.endObject()
    }
}
