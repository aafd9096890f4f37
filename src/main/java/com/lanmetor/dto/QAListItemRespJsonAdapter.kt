/*
 * Maps a JSON object with up to fifteen snake_case keys onto QAListItemResp and back. fromJson
 * stores each recognised value in its own local nullable variable and skips unknown keys. It calls
 * the constructor only after endObject, so the required fields are checked against the whole
 * object. toJson writes all fifteen keys in a fixed order. Nested sub-comment lists, string lists
 * and TagResp values go to adapters obtained from the same Moshi instance. Only like_num and
 * is_like are required, and every other field may be missing or null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class QAListItemRespJsonAdapter(moshi: Moshi) : JsonAdapter<QAListItemResp>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow the same order; inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_name",
      "content", "head_portrait", "id", "is_operator", "on_create", "reply_cnt", "sub_comment",
      "user_id", "user_name", "like_num", "is_like", "image_list", "tag")

  /**
   * This single nullable String adapter is reused for all ten optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaId")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null becomes Kotlin
   * null; it serves both is_operator and reply_cnt.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isOperator")

  private val nullableListOfSubCommentAdapter:
      JsonAdapter<List<QAListItemResp.SubComment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QAListItemResp.SubComment::class.java), emptySet(), "subComment")

  /**
   * Int::class.java is the primitive int type and is used only for the required like_num.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likeNum")

  /**
   * This non-null String adapter is used only for is_like, which is required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "isLike")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "imageList")

  private val nullableTagRespAdapter: JsonAdapter<TagResp?> = moshi.adapter(TagResp::class.java,
      emptySet(), "tag")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("QAListItemResp").append(')')
  }

  /**
   * Each branch simply reassigns its variable, so a repeated key keeps the last value; for
   * example, two like_num entries of 1 and 5 give 5.
   */
  public override fun fromJson(reader: JsonReader): QAListItemResp {
    reader.beginObject()
    var areaId: String? = null
    var areaName: String? = null
    var content: String? = null
    var headPortrait: String? = null
    var id: String? = null
    var isOperator: Int? = null
    var onCreate: String? = null
    var replyCnt: Int? = null
    var subComment: List<QAListItemResp.SubComment>? = null
    var userId: String? = null
    var userName: String? = null
    var likeNum: Int? = null
    var isLike: String? = null
    var imageList: List<String>? = null
    var tag: TagResp? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaId = nullableStringAdapter.fromJson(reader)
        1 -> areaName = nullableStringAdapter.fromJson(reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> headPortrait = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableStringAdapter.fromJson(reader)
        5 -> isOperator = nullableIntAdapter.fromJson(reader)
        6 -> onCreate = nullableStringAdapter.fromJson(reader)
        7 -> replyCnt = nullableIntAdapter.fromJson(reader)
        8 -> subComment = nullableListOfSubCommentAdapter.fromJson(reader)
        9 -> userId = nullableStringAdapter.fromJson(reader)
        10 -> userName = nullableStringAdapter.fromJson(reader)
        // A like_num that is present but null throws at once, naming both the Kotlin property and
        // the JSON key.
        11 -> likeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeNum",
            "like_num", reader)

        12 -> isLike = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
            "is_like", reader)

        13 -> imageList = nullableListOfStringAdapter.fromJson(reader)
        14 -> tag = nullableTagRespAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the reader
          // is left at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read. For example,
    // {"like_num": 3} gets through the loop but fails here because is_like was never seen.
    return QAListItemResp(
        areaId = areaId,
        areaName = areaName,
        content = content,
        headPortrait = headPortrait,
        id = id,
        isOperator = isOperator,
        onCreate = onCreate,
        replyCnt = replyCnt,
        subComment = subComment,
        userId = userId,
        userName = userName,
        likeNum = likeNum ?: throw Util.missingProperty("likeNum", "like_num", reader),
        isLike = isLike ?: throw Util.missingProperty("isLike", "is_like", reader),
        imageList = imageList,
        tag = tag
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QAListItemResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional fields that are null still go through their nullable adapters. Whether the key then
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value_.areaId)
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value_.areaName)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("head_portrait")
    nullableStringAdapter.toJson(writer, value_.headPortrait)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("is_operator")
    nullableIntAdapter.toJson(writer, value_.isOperator)
    writer.name("on_create")
    nullableStringAdapter.toJson(writer, value_.onCreate)
    writer.name("reply_cnt")
    nullableIntAdapter.toJson(writer, value_.replyCnt)
    writer.name("sub_comment")
    nullableListOfSubCommentAdapter.toJson(writer, value_.subComment)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("like_num")
    intAdapter.toJson(writer, value_.likeNum)
    writer.name("is_like")
    stringAdapter.toJson(writer, value_.isLike)
    writer.name("image_list")
    nullableListOfStringAdapter.toJson(writer, value_.imageList)
    writer.name("tag")
    nullableTagRespAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
