/*
 * Reads and writes ImCommonMsgResp as a JSON object whose only known key, msg_list, holds a list
 * of strings. A missing key or JSON null gives a null msgList, and any other key is skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImCommonMsgRespJsonAdapter(moshi: Moshi) : JsonAdapter<ImCommonMsgResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg_list")

  /**
   * Built with Types.newParameterizedType so that Moshi resolves an adapter for a List of String
   * rather than a raw list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "msgList")

  /**
   * The capacity 37 is 21 characters of prefix, 15 for "ImCommonMsgResp" and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ImCommonMsgResp").append(')') }

  override fun fromJson(reader: JsonReader): ImCommonMsgResp {
    reader.beginObject()
    var msgList: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeating msg_list replaces the earlier list instead of merging the two.
        0 -> msgList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImCommonMsgResp(
        msgList = msgList
    )
  }

  override fun toJson(writer: JsonWriter, value: ImCommonMsgResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_list")
    // A null msgList is passed on to the list adapter as is, and the writer decides whether the
    // msg_list entry appears.
    nullableListOfStringAdapter.toJson(writer, value.msgList)
    writer.endObject()
  }
}
