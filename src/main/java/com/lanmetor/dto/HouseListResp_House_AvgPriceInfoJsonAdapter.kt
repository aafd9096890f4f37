/*
 * Maps a JSON object with the keys hire_way_1 and hire_way_2 to HouseListResp.House.AvgPriceInfo
 * and back. Both values are nullable integers handled by one boxed Int adapter. A missing key
 * therefore leaves its field null, and there is no defaults-constructor path.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HouseListResp_House_AvgPriceInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HouseListResp.House.AvgPriceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hire_way_1", "hire_way_2")

  /**
   * Int::class.javaObjectType requests java.lang.Integer rather than the primitive int, so the
   * adapter can carry null. The same instance serves both fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hireWay1")

  /**
   * The capacity 54 is 21 characters of prefix, 32 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("HouseListResp.House.AvgPriceInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): HouseListResp.House.AvgPriceInfo {
    reader.beginObject()
    var hireWay1: Int? = null
    var hireWay2: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hireWay1 = nullableIntAdapter.fromJson(reader)
        1 -> hireWay2 = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HouseListResp.House.AvgPriceInfo(
        hireWay1 = hireWay1,
        hireWay2 = hireWay2
    )
  }

  override fun toJson(writer: JsonWriter, value: HouseListResp.House.AvgPriceInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hire_way_1")
    nullableIntAdapter.toJson(writer, value.hireWay1)
    writer.name("hire_way_2")
    nullableIntAdapter.toJson(writer, value.hireWay2)
    writer.endObject()
  }
}
