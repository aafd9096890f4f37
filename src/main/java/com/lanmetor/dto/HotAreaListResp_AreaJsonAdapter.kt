/*
 * Converts HotAreaListResp.Area to and from a JSON object with Moshi, mapping eight keys one to
 * one onto the same-named properties. The options list fixes the index selectName returns for each
 * key, and the when in fromJson maps those indexes back to local variables, so the two must stay
 * in the same order. Every field is nullable: a key that is missing or holds JSON null leaves its
 * property null, and an unknown key is skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HotAreaListResp_AreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotAreaListResp.Area>() {
  /**
   * selectName returns a key's position in this list, e.g. "level" gives 4, or -1 for any key not
   * listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fid", "fname", "id", "lat",
      "level", "lon", "name", "pinyin")

  /**
   * One String adapter is shared by all seven string fields; "fid" only names the first property
   * that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fid")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(HotAreaListResp.Area)": 21 for the prefix, 20
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HotAreaListResp.Area").append(')') }

  override fun fromJson(reader: JsonReader): HotAreaListResp.Area {
    reader.beginObject()
    var fid: String? = null
    var fname: String? = null
    var id: String? = null
    var lat: String? = null
    var level: Int? = null
    var lon: String? = null
    var name: String? = null
    var pinyin: String? = null
    // Keys may arrive in any order; if a key appears twice, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fid = nullableStringAdapter.fromJson(reader)
        1 -> fname = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> lat = nullableStringAdapter.fromJson(reader)
        // The Int adapter accepts a number or a string such as "3", and throws when the value is
        // not an exact int, e.g. 3.5.
        4 -> level = nullableIntAdapter.fromJson(reader)
        5 -> lon = nullableStringAdapter.fromJson(reader)
        6 -> name = nullableStringAdapter.fromJson(reader)
        7 -> pinyin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotAreaListResp.Area(
        fid = fid,
        fname = fname,
        id = id,
        lat = lat,
        level = level,
        lon = lon,
        name = name,
        pinyin = pinyin
    )
  }

  /**
   * A null value is rejected here and must go through nullSafe. All eight names are written in
   * fixed order, and a null property is written as null or dropped according to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: HotAreaListResp.Area?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fid")
    nullableStringAdapter.toJson(writer, value.fid)
    writer.name("fname")
    nullableStringAdapter.toJson(writer, value.fname)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("lat")
    nullableStringAdapter.toJson(writer, value.lat)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("lon")
    nullableStringAdapter.toJson(writer, value.lon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("pinyin")
    nullableStringAdapter.toJson(writer, value.pinyin)
    writer.endObject()
  }
}
