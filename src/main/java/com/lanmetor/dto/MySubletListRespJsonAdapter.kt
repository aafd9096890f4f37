/*
 * Converts between a JSON object holding one required "list" array and MySubletListResp, handing
 * each array element to the adapter that the supplied Moshi instance resolves for
 * MySubletListItemResp. fromJson collects the field while reading and builds the object only after
 * the closing brace is consumed, and toJson writes the same single field back.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MySubletListRespJsonAdapter(moshi: Moshi) : JsonAdapter<MySubletListResp>() {
  /**
   * selectName returns 0 for "list" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfMySubletListItemRespAdapter:
      JsonAdapter<List<MySubletListItemResp>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MySubletListItemResp::class.java),
      emptySet(), "list")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MySubletListResp").append(')')
  }

  public override fun fromJson(reader: JsonReader): MySubletListResp {
    reader.beginObject()
    var list: List<MySubletListItemResp>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "list" fails here at once, so it is not treated the same as a
        // missing key.
        0 -> list = listOfMySubletListItemRespAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is rejected here, so {} throws while {"list": []} yields an empty
    // list.
    return MySubletListResp(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MySubletListResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfMySubletListItemRespAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
