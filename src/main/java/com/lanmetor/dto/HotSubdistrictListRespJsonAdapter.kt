/*
 * Converts HotSubdistrictListResp to and from JSON with Moshi, handing nested cards and lists to
 * adapters taken from the Moshi instance at construction. The JSON key search_card does not match
 * its property: it is read into and written from subdistricts, a list of SubdistrictListResp,
 * while the other four keys map to properties named after them. fromJson collects values into
 * locals and builds the object only after endObject, so an absent key leaves its property null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotSubdistrictListRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotSubdistrictListResp>() {
  /**
   * Index order drives the when below, from area_name as 0 to robot_card as 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_name", "comment_card",
      "topic_card", "search_card", "robot_card")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaName")

  private val nullableCommentCardAdapter: JsonAdapter<HotSubdistrictListResp.CommentCard?> =
      moshi.adapter(HotSubdistrictListResp.CommentCard::class.java, emptySet(), "commentCard")

  /**
   * Types.newParameterizedType builds the List<IxdeViaResp.Topic> type, so each element is decoded
   * with the adapter Moshi finds for Topic.
   */
  private val nullableListOfTopicAdapter: JsonAdapter<List<IxdeViaResp.Topic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IxdeViaResp.Topic::class.java),
      emptySet(), "topicCard")

  /**
   * Serves the search_card key even though the adapter and its property carry the name
   * subdistricts.
   */
  private val nullableListOfSubdistrictListRespAdapter: JsonAdapter<List<SubdistrictListResp>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictListResp::class.java),
      emptySet(), "subdistricts")

  private val nullableRobotCardAdapter: JsonAdapter<HotSubdistrictListResp.RobotCard?> =
      moshi.adapter(HotSubdistrictListResp.RobotCard::class.java, emptySet(), "robotCard")

  /**
   * 44 equals 21 characters of prefix, 22 for "HotSubdistrictListResp" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HotSubdistrictListResp").append(')') }

  override fun fromJson(reader: JsonReader): HotSubdistrictListResp {
    // beginObject throws if the next token is not an object, JSON null included, so a null
    // response must be read through nullSafe.
    reader.beginObject()
    var areaName: String? = null
    var commentCard: HotSubdistrictListResp.CommentCard? = null
    var topicCard: List<IxdeViaResp.Topic>? = null
    var subdistricts: List<SubdistrictListResp>? = null
    var robotCard: HotSubdistrictListResp.RobotCard? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaName = nullableStringAdapter.fromJson(reader)
        1 -> commentCard = nullableCommentCardAdapter.fromJson(reader)
        2 -> topicCard = nullableListOfTopicAdapter.fromJson(reader)
        3 -> subdistricts = nullableListOfSubdistrictListRespAdapter.fromJson(reader)
        4 -> robotCard = nullableRobotCardAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name has to be consumed first; skipValue then discards the whole value, nested
          // objects and arrays included.
          reader.skipValue()
        }
      }
    }
    // endObject fails if the object is not finished and leaves the reader past the closing brace,
    // so an enclosing adapter can carry on.
    reader.endObject()
    return HotSubdistrictListResp(
        areaName = areaName,
        commentCard = commentCard,
        topicCard = topicCard,
        subdistricts = subdistricts,
        robotCard = robotCard
    )
  }

  /**
   * Writes all five keys in options order, naming the subdistricts list search_card so that a
   * round trip through fromJson restores it.
   */
  override fun toJson(writer: JsonWriter, value: HotSubdistrictListResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value.areaName)
    writer.name("comment_card")
    nullableCommentCardAdapter.toJson(writer, value.commentCard)
    writer.name("topic_card")
    nullableListOfTopicAdapter.toJson(writer, value.topicCard)
    writer.name("search_card")
    nullableListOfSubdistrictListRespAdapter.toJson(writer, value.subdistricts)
    writer.name("robot_card")
    nullableRobotCardAdapter.toJson(writer, value.robotCard)
    writer.endObject()
  }
}
