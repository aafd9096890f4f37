/*
 * Converts between a JSON object with the single key open_recommend and UserSettingResp. Unknown
 * keys are skipped. A missing key and an explicit null both produce a null openRecommend, because
 * no bitmask tracks presence. toJson always writes the key, as null when the property is null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



public class UserSettingRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSettingResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("open_recommend")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "openRecommend")

  override fun toString(): String = "GeneratedJsonAdapter(UserSettingResp)"

  override fun fromJson(reader: JsonReader): UserSettingResp {
    var openRecommend: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated open_recommend key overwrites the earlier value, so the last occurrence wins.
        0 -> openRecommend = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserSettingResp(
        openRecommend = openRecommend
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserSettingResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open_recommend")
    nullableStringAdapter.toJson(writer, value_.openRecommend)
    writer.endObject()
  }
}
