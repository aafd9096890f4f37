/*
 * Maps a JSON object with the keys help_cnt and nearby_server_cnt to HouseListResp.House.MoreInfo
 * and back. Both counts are nullable, so an absent key or JSON null yields null rather than 0.
 * Unknown keys are skipped, and the constructor is called directly.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HouseListResp_House_MoreInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HouseListResp.House.MoreInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("help_cnt", "nearby_server_cnt")

  /**
   * A boxed Integer adapter, so null survives both reading and writing. It is shared by both
   * counts despite the helpCnt label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "helpCnt")

  /**
   * 50 equals 21 characters for the prefix, plus 28 for "HouseListResp.House.MoreInfo", plus 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HouseListResp.House.MoreInfo").append(')') }

  override fun fromJson(reader: JsonReader): HouseListResp.House.MoreInfo {
    reader.beginObject()
    var helpCnt: Int? = null
    var nearbyServerCnt: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated help_cnt key overwrites the earlier value, so the last one wins.
        0 -> helpCnt = nullableIntAdapter.fromJson(reader)
        1 -> nearbyServerCnt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HouseListResp.House.MoreInfo(
        helpCnt = helpCnt,
        nearbyServerCnt = nearbyServerCnt
    )
  }

  override fun toJson(writer: JsonWriter, value: HouseListResp.House.MoreInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("help_cnt")
    nullableIntAdapter.toJson(writer, value.helpCnt)
    writer.name("nearby_server_cnt")
    nullableIntAdapter.toJson(writer, value.nearbyServerCnt)
    writer.endObject()
  }
}
