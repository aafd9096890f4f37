/*
 * Reads and writes QueryAgentMobileResp as a JSON object with one optional "operator_connect"
 * string. fromJson skips every other key and leaves operatorConnect null when the key is absent or
 * null. toJson writes the single key back through the nullable adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class QueryAgentMobileRespJsonAdapter(moshi: Moshi) : JsonAdapter<QueryAgentMobileResp>() {
  /**
   * selectName returns 0 for "operator_connect" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operator_connect")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "operatorConnect")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QueryAgentMobileResp").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryAgentMobileResp {
    reader.beginObject()
    var operatorConnect: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> operatorConnect = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} and {"operator_connect": null} both give operatorConnect = null, because nothing here is
    // required.
    return QueryAgentMobileResp(
        operatorConnect = operatorConnect
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryAgentMobileResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operator_connect")
    nullableStringAdapter.toJson(writer, value_.operatorConnect)
    writer.endObject()
  }
}
