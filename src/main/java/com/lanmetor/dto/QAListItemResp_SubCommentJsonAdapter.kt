/*
 * Reads and writes QAListItemResp.SubComment as a flat JSON object with eight snake_case keys.
 * Every field is optional. A missing key and a JSON null both leave the property null, so even {}
 * produces a SubComment with all fields null. Unknown keys are skipped, and toJson writes the
 * eight keys in the same order as the options list. Two adapters taken from the Moshi instance
 * cover the seven string fields and the one integer field.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class QAListItemResp_SubCommentJsonAdapter(moshi: Moshi) :
    JsonAdapter<QAListItemResp.SubComment>() {
  /**
   * The index order here must match the when branches in fromJson: agency_user_id is 0 and
   * user_name is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agency_user_id", "content",
      "head_portrait", "id", "is_operator", "on_create", "user_id", "user_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agencyUserId")

  /**
   * The boxed Integer adapter lets a null is_operator become Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isOperator")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QAListItemResp.SubComment").append(')')
  }

  public override fun fromJson(reader: JsonReader): QAListItemResp.SubComment {
    reader.beginObject()
    var agencyUserId: String? = null
    var content: String? = null
    var headPortrait: String? = null
    var id: String? = null
    var isOperator: Int? = null
    var onCreate: String? = null
    var userId: String? = null
    var userName: String? = null
    // The loop ends when hasNext reaches the closing brace, and endObject then consumes it. A
    // repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agencyUserId = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> headPortrait = nullableStringAdapter.fromJson(reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> isOperator = nullableIntAdapter.fromJson(reader)
        5 -> onCreate = nullableStringAdapter.fromJson(reader)
        6 -> userId = nullableStringAdapter.fromJson(reader)
        7 -> userName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missingProperty checks are needed here, because every constructor parameter accepts null.
    return QAListItemResp.SubComment(
        agencyUserId = agencyUserId,
        content = content,
        headPortrait = headPortrait,
        id = id,
        isOperator = isOperator,
        onCreate = onCreate,
        userId = userId,
        userName = userName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QAListItemResp.SubComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed to the nullable adapters, and the writer's null handling decides
    // whether each key is written.
    writer.beginObject()
    writer.name("agency_user_id")
    nullableStringAdapter.toJson(writer, value_.agencyUserId)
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
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }
}
