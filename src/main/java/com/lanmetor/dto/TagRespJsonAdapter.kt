/*
 * Converts between JSON objects with the keys name, solid_color and text_color and TagResp, all
 * three held as strings. fromJson collects each value into a local during one pass over the object
 * and builds TagResp only after endObject, so every field must have appeared. toJson writes the
 * three keys back in that fixed order through the same string adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



public class TagRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TagResp>() {
  /**
   * The indices here match the when branches in fromJson: selectName returns 0 for name, 1 for
   * solid_color, 2 for text_color, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "solid_color", "text_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(TagResp)"

  override fun fromJson(reader: JsonReader): TagResp {
    var name: String? = null
    var solidColor: String? = null
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws at once, while a repeated key just overwrites the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> solidColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("solidColor", "solid_color", reader)
        2 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "text_color",
            reader)
      }
    }
    reader.endObject()
    // A key absent from the object is caught here with missingProperty, which is distinct from the
    // unexpectedNull raised for an explicit null.
    return TagResp(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        solidColor = solidColor ?: throw Util.missingProperty("solidColor", "solid_color", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("solid_color")
    stringAdapter.toJson(writer, value_.solidColor)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }
}
