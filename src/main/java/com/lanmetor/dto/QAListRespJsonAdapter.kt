/*
 * Converts QAListResp to and from a JSON object that holds an optional "comment_list" array and a
 * required "tag_list" array. Array elements are parsed by adapters for QAListItemResp and TabResp,
 * both obtained from Moshi. Unknown keys are skipped, and the object is built only after the whole
 * JSON object has been read.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class QAListRespJsonAdapter(moshi: Moshi) : JsonAdapter<QAListResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_list", "tag_list")

  /**
   * A missing or null comment_list leaves commentList null, while an empty array gives an empty
   * list.
   */
  private val nullableListOfQAListItemRespAdapter:
      JsonAdapter<List<QAListItemResp>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QAListItemResp::class.java),
      emptySet(), "commentList")

  /**
   * This non-null list adapter serves tag_list, and its element type is TabResp.
   */
  private val listOfTabRespAdapter: JsonAdapter<List<TabResp>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TabResp::class.java), emptySet(),
      "tagList")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QAListResp").append(')')
  }

  public override fun fromJson(reader: JsonReader): QAListResp {
    reader.beginObject()
    var commentList: List<QAListItemResp>? = null
    var tagList: List<TabResp>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commentList = nullableListOfQAListItemRespAdapter.fromJson(reader)
        // A null tag_list throws here; a tag_list that is missing entirely is caught later, at
        // construction.
        1 -> tagList = listOfTabRespAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList",
            "tag_list", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"comment_list": []} gets through the loop but throws missingProperty here for
    // tag_list.
    return QAListResp(
        commentList = commentList,
        tagList = tagList ?: throw Util.missingProperty("tagList", "tag_list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QAListResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_list")
    nullableListOfQAListItemRespAdapter.toJson(writer, value_.commentList)
    writer.name("tag_list")
    listOfTabRespAdapter.toJson(writer, value_.tagList)
    writer.endObject()
  }
}
