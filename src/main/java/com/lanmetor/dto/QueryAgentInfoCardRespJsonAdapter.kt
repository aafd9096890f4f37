/*
 * Reads and writes QueryAgentInfoCardResp as a JSON object with one optional "card_info" string.
 * fromJson ignores every other key and leaves cardInfo null when the key is absent or null. toJson
 * writes the one key back through the nullable adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class QueryAgentInfoCardRespJsonAdapter(moshi: Moshi) : JsonAdapter<QueryAgentInfoCardResp>() {
  /**
   * selectName returns 0 for "card_info" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_info")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardInfo")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QueryAgentInfoCardResp").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryAgentInfoCardResp {
    reader.beginObject()
    var cardInfo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} and {"card_info": null} both give cardInfo = null, because there is no required-field
    // check.
    return QueryAgentInfoCardResp(
        cardInfo = cardInfo
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryAgentInfoCardResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_info")
    nullableStringAdapter.toJson(writer, value_.cardInfo)
    writer.endObject()
  }
}
