/*
 * Reads and writes the Demand entries of FennoToResp's demand_list. fromJson scans one object,
 * reads each known key with the Int or String adapter, skips any other key, then builds a Demand
 * from the collected locals. toJson writes the nine keys back in the options order. Both adapters
 * come from the Moshi instance given to the constructor.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FennoToResp_DemandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FennoToResp.Demand>() {
  /**
   * Indices 0 to 8 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_info", "city_id",
      "hire_way", "id", "need_special", "show_cnt", "text", "want_price")

  /**
   * Used for area_id, city_id and show_cnt. A quoted number such as "12" still reads as 12, but
   * text such as "abc" or a fraction fails the whole parse.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "areaId")

  /**
   * Serves the six text fields. want_price stays text, so a JSON number 1200 arrives as "1200" and
   * is written back as a string, not a number.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaInfo")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FennoToResp.Demand").append(')')
  }

  override fun fromJson(reader: JsonReader): FennoToResp.Demand {
    var areaId: Int? = null
    var areaInfo: String? = null
    var cityId: Int? = null
    var hireWay: String? = null
    var id: String? = null
    var needSpecial: String? = null
    var showCnt: Int? = null
    var text: String? = null
    var wantPrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaId = nullableIntAdapter.fromJson(reader)
        1 -> areaInfo = nullableStringAdapter.fromJson(reader)
        2 -> cityId = nullableIntAdapter.fromJson(reader)
        3 -> hireWay = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableStringAdapter.fromJson(reader)
        5 -> needSpecial = nullableStringAdapter.fromJson(reader)
        6 -> showCnt = nullableIntAdapter.fromJson(reader)
        7 -> text = nullableStringAdapter.fromJson(reader)
        8 -> wantPrice = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FennoToResp.Demand(
        areaId = areaId,
        areaInfo = areaInfo,
        cityId = cityId,
        hireWay = hireWay,
        id = id,
        needSpecial = needSpecial,
        showCnt = showCnt,
        text = text,
        wantPrice = wantPrice
    )
  }

  /**
   * Throws for a null Demand rather than writing null. Callers that may pass null need the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: FennoToResp.Demand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableIntAdapter.toJson(writer, value.areaId)
    writer.name("area_info")
    nullableStringAdapter.toJson(writer, value.areaInfo)
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value.cityId)
    writer.name("hire_way")
    nullableStringAdapter.toJson(writer, value.hireWay)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("need_special")
    nullableStringAdapter.toJson(writer, value.needSpecial)
    writer.name("show_cnt")
    nullableIntAdapter.toJson(writer, value.showCnt)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("want_price")
    nullableStringAdapter.toJson(writer, value.wantPrice)
    writer.endObject()
  }
}
