/*
 * Converts the two-field guess-area object held by FennoToResp. Keys outside the options table are
 * skipped, and absent keys leave their field null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FennoToResp_GuessAreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FennoToResp.GuessArea>() {
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_info")

  /**
   * Unlike in Demand, area_id is read as text here, so a numeric 31 becomes "31" and is written
   * back quoted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FennoToResp.GuessArea").append(')')
  }

  /**
   * An empty object yields a GuessArea with both fields null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): FennoToResp.GuessArea {
    var areaId: String? = null
    var areaInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaId = nullableStringAdapter.fromJson(reader)
        1 -> areaInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FennoToResp.GuessArea(
        areaId = areaId,
        areaInfo = areaInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: FennoToResp.GuessArea?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value.areaId)
    writer.name("area_info")
    nullableStringAdapter.toJson(writer, value.areaInfo)
    writer.endObject()
  }
}
