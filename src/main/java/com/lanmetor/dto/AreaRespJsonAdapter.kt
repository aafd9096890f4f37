/*
 * Converts AreaResp objects to and from JSON objects with Moshi, using a fixed list of six keys.
 * fromJson walks the object once, matches each key by its position in options and stores the value
 * in a local. id, name, lon and lat must be present and non-null, while fid and level may be
 * absent. A bit mask records which optional keys were seen, and it picks between the plain
 * constructor and a reflective one that lets AreaResp fill in its defaults. toJson writes all six
 * keys in the same order every time.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AreaResp>() {
    /**
     * The index of each key here is what selectName returns and what the when branches in fromJson
     * test, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fid", "name", "level",
            "lon", "lat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fid")

    /**
     * Holds the reflective constructor, looked up on first use in fromJson's default branch and
     * then reused. It is volatile so a value set by one thread is seen by others, and two first
     * calls at once only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AreaResp>? = null

    override fun toString(): String {
        // The capacity of 30 is exactly the length of GeneratedJsonAdapter(AreaResp): 21 + 8 + 1.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("AreaResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AreaResp {
        var id: String? = null
        var fid: String? = null
        var name: String? = null
        var level: String? = null
        var lon: String? = null
        var lat: String? = null
        // Starts with every bit set. Bit 1 is cleared when fid is read and bit 3 when level is
        // read, matching their parameter positions in AreaResp's constructor; a bit still set
        // tells the Kotlin defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null fails here with unexpectedNull, unlike an absent
                // key, which fails after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    fid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> lon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                        reader)
                5 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFF5 only when both fid and level were seen, so every argument is
        // known and the ordinary constructor is called. For example, if only fid was seen the mask
        // is 0xFFFFFFFD, the else branch runs, and level gets its default.
        return if (mask0 == 0xFFFFFFF5.toInt()) {
            AreaResp(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    fid = fid,
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    level = level,
                    lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                    lat = lat ?: throw Util.missingProperty("lat", "lat", reader)
            )
        } else {
            // The signature is the six Strings plus the Int mask and the marker type, which is the
            // shape of the Kotlin-generated defaults constructor; the null passed last fills the
            // marker slot.
            val localConstructor: Constructor<AreaResp> = this.constructorRef ?:
                    AreaResp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    fid,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    level,
                    lon ?: throw Util.missingProperty("lon", "lon", reader),
                    lat ?: throw Util.missingProperty("lat", "lat", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, resp: AreaResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, resp.id)
        writer.name("fid")
        nullableStringAdapter.toJson(writer, resp.fid)
        writer.name("name")
        stringAdapter.toJson(writer, resp.name)
        writer.name("level")
        nullableStringAdapter.toJson(writer, resp.level)
        writer.name("lon")
        stringAdapter.toJson(writer, resp.lon)
        writer.name("lat")
        stringAdapter.toJson(writer, resp.lat)
        writer.endObject()
    }
}
