/*
 * Converts a comment-reply JSON object with snake_case keys to and from
 * CommentListResp.SubComment. Reading walks the object once, matches each key against the options
 * table, keeps the value in a local and builds the object at the end. Writing emits the same keys
 * in the same order. The reply_list field is read through Moshi's adapter for SubComment itself,
 * so replies can nest to any depth.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentListResp_SubCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentListResp.SubComment>() {
  /**
   * The position of each name here is the number used in fromJson's when, so adding or reordering
   * a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "head_portrait", "id",
      "is_operator", "level", "on_create", "to_reply_id", "to_reply_user_name", "user_id",
      "user_name", "reply_list")

  /**
   * One String adapter serves all eight text fields. The last argument only labels the property in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * Shared by is_operator and level. Moshi's int reading also accepts a numeric string, so "3"
   * gives 3, but a fraction such as 1.5 fails the parse.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isOperator")

  private val nullableListOfSubCommentAdapter:
      JsonAdapter<List<CommentListResp.SubComment>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CommentListResp.SubComment::class.java), emptySet(), "replyList")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CommentListResp.SubComment").append(')')
  }

  /**
   * Keys may come in any order, and a missing key leaves its local null. If a key repeats, the
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CommentListResp.SubComment {
    var content: String? = null
    var headPortrait: String? = null
    var id: String? = null
    var isOperator: Int? = null
    var level: Int? = null
    var onCreate: String? = null
    var toReplyId: String? = null
    var toReplyUserName: String? = null
    var userId: String? = null
    var userName: String? = null
    var replyList: List<CommentListResp.SubComment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A number in a text field is read as its text, so an id of 42 becomes "42". An explicit
        // null stays null.
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> headPortrait = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> isOperator = nullableIntAdapter.fromJson(reader)
        4 -> level = nullableIntAdapter.fromJson(reader)
        5 -> onCreate = nullableStringAdapter.fromJson(reader)
        6 -> toReplyId = nullableStringAdapter.fromJson(reader)
        7 -> toReplyUserName = nullableStringAdapter.fromJson(reader)
        8 -> userId = nullableStringAdapter.fromJson(reader)
        9 -> userName = nullableStringAdapter.fromJson(reader)
        10 -> replyList = nullableListOfSubCommentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentListResp.SubComment(
        content = content,
        headPortrait = headPortrait,
        id = id,
        isOperator = isOperator,
        level = level,
        onCreate = onCreate,
        toReplyId = toReplyId,
        toReplyUserName = toReplyUserName,
        userId = userId,
        userName = userName,
        replyList = replyList
    )
  }

  /**
   * Every key is handed to the writer, even for null fields. With Moshi's default of not
   * serializing nulls, such a field is dropped together with its name.
   */
  override fun toJson(writer: JsonWriter, value: CommentListResp.SubComment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("head_portrait")
    nullableStringAdapter.toJson(writer, value.headPortrait)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("is_operator")
    nullableIntAdapter.toJson(writer, value.isOperator)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("on_create")
    nullableStringAdapter.toJson(writer, value.onCreate)
    writer.name("to_reply_id")
    nullableStringAdapter.toJson(writer, value.toReplyId)
    writer.name("to_reply_user_name")
    nullableStringAdapter.toJson(writer, value.toReplyUserName)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("reply_list")
    // Each nested reply is written by the same adapter type, once per level of the tree.
    nullableListOfSubCommentAdapter.toJson(writer, value.replyList)
    writer.endObject()
  }
}
