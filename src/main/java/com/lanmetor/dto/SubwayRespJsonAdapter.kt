/*
 * Converts SubwayResp to and from a JSON object with required keys id, name and area_id and
 * optional keys fid, lon, lat and subway_pinyin. fromJson records in a bitmask which optional keys
 * appeared. When all four appeared it calls the primary constructor directly; otherwise it calls,
 * through reflection, the constructor Kotlin provides for default arguments, so that absent keys
 * take the class's declared defaults. That constructor is looked up once and cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



class SubwayRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubwayResp>() {
    /**
     * Marked volatile so that a constructor cached by one thread is seen by other threads. Until
     * the cache is set, each call does the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubwayResp>? = null

    private val options = JsonReader.Options.of("id", "fid", "name", "area_id", "lon", "lat", "subway_pinyin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fid")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayResp)"

    override fun fromJson(reader: JsonReader): SubwayResp {
        reader.beginObject()
        var id: String? = null
        var fid: String? = null
        var name: String? = null
        var areaId: String? = null
        var lon: String? = null
        var lat: String? = null
        var subwayPinyin: String? = null
        // All bits start set, which means "use the default". Reading an optional key clears the
        // bit at that parameter's constructor position: fid 1, lon 4, lat 5, subway_pinyin 6.
        // Required fields never touch the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // A JSON null still clears the bit, so an explicit null is passed on as null
                    // rather than replaced by the default.
                    fid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> areaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaId", "area_id", reader)
                4 -> {
                    lon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    subwayPinyin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional field was read: call the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xffffff8d.toInt()) {
            SubwayResp(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                fid = fid,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                areaId = areaId ?: throw Util.missingProperty("areaId", "area_id", reader),
                lon = lon,
                lat = lat,
                subwayPinyin = subwayPinyin
            )
        } else {
            // Example: a document with only id, name, area_id and fid leaves mask0 at 0xfffffffd,
            // which differs from the all-read value. This branch therefore runs with bits 4, 5 and
            // 6 set, and lon, lat and subway_pinyin get their defaults.
            val localConstructor: Constructor<SubwayResp> = this.constructorRef ?:
                SubwayResp::class.java.getDeclaredConstructor(*arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )).also {
                    this.constructorRef = it
                }
            // The arguments follow the seven constructor parameters in declaration order, then the
            // mask, then null for the trailing marker parameter. Required fields are still checked
            // for absence before the reflective call.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                fid,
                name ?: throw Util.missingProperty("name", "name", reader),
                areaId ?: throw Util.missingProperty("areaId", "area_id", reader),
                lon,
                lat,
                subwayPinyin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubwayResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fid")
        nullableStringAdapter.toJson(writer, value_.fid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("area_id")
        stringAdapter.toJson(writer, value_.areaId)
        writer.name("lon")
        nullableStringAdapter.toJson(writer, value_.lon)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("subway_pinyin")
        nullableStringAdapter.toJson(writer, value_.subwayPinyin)
        writer.endObject()
    }
}
