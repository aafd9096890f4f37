/*
 * Maps the top-level FennoToResp JSON object, which holds a demand list, a guess area, nested info
 * lists and a user id string, to and from the Kotlin type. Each nested element is read and written
 * by whatever adapter Moshi supplies for its type, so this adapter only routes keys to them.
 * Reading keeps matched values in locals and builds the object at the end. Writing emits all five
 * keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FennoToRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FennoToResp>() {
  /**
   * Each name's position is its branch number in fromJson. list_info is the only two-level list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("demand_list", "guess_area",
      "list_info", "other_rent_info", "match_agency_user_id")

  private val nullableListOfDemandAdapter:
      JsonAdapter<List<FennoToResp.Demand>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FennoToResp.Demand::class.java), emptySet(), "demandList")

  private val nullableGuessAreaAdapter: JsonAdapter<FennoToResp.GuessArea?> =
      moshi.adapter(FennoToResp.GuessArea::class.java, emptySet(), "guessArea")

  /**
   * Built from List<List<Info>>, so list_info must be an array of arrays. For example,
   * [[{...},{...}],[]] gives two inner lists, the second empty. A flat array of objects fails when
   * an object appears where an inner array is expected.
   */
  private val nullableListOfNullableListOfInfoAdapter:
      JsonAdapter<List<List<FennoToResp.Info>>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, FennoToResp.Info::class.java)), emptySet(),
      "listInfo")

  /**
   * other_rent_info, by contrast, is a flat array of Info objects.
   */
  private val nullableListOfInfoAdapter:
      JsonAdapter<List<FennoToResp.Info>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FennoToResp.Info::class.java), emptySet(), "otherRentInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "matchAgencyUserId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FennoToResp").append(')')
  }

  /**
   * All five fields are optional, so an empty object {} yields a FennoToResp with every field
   * null. Input that is not an object fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): FennoToResp {
    var demandList: List<FennoToResp.Demand>? = null
    var guessArea: FennoToResp.GuessArea? = null
    var listInfo: List<List<FennoToResp.Info>>? = null
    var otherRentInfo: List<FennoToResp.Info>? = null
    var matchAgencyUserId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> demandList = nullableListOfDemandAdapter.fromJson(reader)
        1 -> guessArea = nullableGuessAreaAdapter.fromJson(reader)
        2 -> listInfo = nullableListOfNullableListOfInfoAdapter.fromJson(reader)
        3 -> otherRentInfo = nullableListOfInfoAdapter.fromJson(reader)
        4 -> matchAgencyUserId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FennoToResp(
        demandList = demandList,
        guessArea = guessArea,
        listInfo = listInfo,
        otherRentInfo = otherRentInfo,
        matchAgencyUserId = matchAgencyUserId
    )
  }

  /**
   * Output key order follows the options table whatever the input order was. Null fields are
   * passed to the writer, which decides whether to emit them.
   */
  override fun toJson(writer: JsonWriter, value: FennoToResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("demand_list")
    nullableListOfDemandAdapter.toJson(writer, value.demandList)
    writer.name("guess_area")
    nullableGuessAreaAdapter.toJson(writer, value.guessArea)
    writer.name("list_info")
    nullableListOfNullableListOfInfoAdapter.toJson(writer, value.listInfo)
    writer.name("other_rent_info")
    nullableListOfInfoAdapter.toJson(writer, value.otherRentInfo)
    writer.name("match_agency_user_id")
    nullableStringAdapter.toJson(writer, value.matchAgencyUserId)
    writer.endObject()
  }
}
