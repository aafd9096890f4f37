/*
 * Parses and writes SubdistrictQAResp, and unlike the other adapters here it treats every property
 * as required. fromJson throws through Util.unexpectedNull when comment_list, subdistrict_name or
 * is_collect is present but null. It throws through Util.missingProperty when one of them is
 * absent after the whole object has been read. Unknown keys are skipped. is_collect is read as a
 * string here, while SubdistrictInfo reads its is_collect as an integer.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubdistrictQARespJsonAdapter(moshi: Moshi) : JsonAdapter<SubdistrictQAResp>() {
  /**
   * Index 2, is_collect, must stay in step with the when branch and with the write order in
   * toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_list",
      "subdistrict_name", "is_collect")

  /**
   * The adapter is typed as nullable so that a JSON null can be detected and turned into an error
   * before it reaches the constructor.
   */
  private val listOfCommentAdapter: JsonAdapter<List<SubdistrictQAResp.Comment>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictQAResp.Comment::class.java),
      emptySet(), "commentList")

  /**
   * Shared by subdistrict_name and is_collect, so both are read only as strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subdistrictName")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubdistrictQAResp").append(')')
  }

  override fun fromJson(reader: JsonReader): SubdistrictQAResp {
    var commentList: List<SubdistrictQAResp.Comment>? = null
    var subdistrictName: String? = null
    var isCollect: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The null check runs as each key is read, so a null value fails immediately, with the
        // reader's current position in the error.
        0 -> {
          commentList = listOfCommentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentList", "comment_list", reader)
        }
        1 -> {
          subdistrictName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subdistrictName", "subdistrict_name", reader)
        }
        2 -> {
          isCollect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect",
              "is_collect", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject, and in argument order. For example,
    // {"comment_list":[]} fails on subdistrict_name, the first missing one.
    return SubdistrictQAResp(
        commentList = commentList ?: throw Util.missingProperty("commentList", "comment_list",
            reader),
        subdistrictName = subdistrictName ?:
            throw Util.missingProperty("subdistrictName", "subdistrict_name", reader),
        isCollect = isCollect ?: throw Util.missingProperty("isCollect", "is_collect", reader)
    )
  }

  /**
   * Writes the three keys in table order, and only a null response object is rejected.
   */
  override fun toJson(writer: JsonWriter, SubdistrictQAResp: SubdistrictQAResp?) {
    if (SubdistrictQAResp == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_list")
    listOfCommentAdapter.toJson(writer, SubdistrictQAResp.commentList)
    writer.name("subdistrict_name")
    stringAdapter.toJson(writer, SubdistrictQAResp.subdistrictName)
    writer.name("is_collect")
    stringAdapter.toJson(writer, SubdistrictQAResp.isCollect)
    writer.endObject()
  }
}
