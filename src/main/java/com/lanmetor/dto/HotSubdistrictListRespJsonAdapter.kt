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
   * Index order drives the when below, from area_name as 0 to ask_list as 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_name", "subdistrict_list",
      "operator_list", "ask_list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaName")

  /**
   * Uses HouseListResp.House as the element type, so whichever House adapter Moshi supplies
   * governs parsing here and in house_list alike.
   */
  private val nullableListOfHouseAdapter: JsonAdapter<List<HouseListResp.House>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HouseListResp.House::class.java),
      emptySet(), "subdistrictList")

  private val nullableListOfOperatorAdapter: JsonAdapter<List<GoldAgentResp.Operator>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoldAgentResp.Operator::class.java),
      emptySet(), "operatorList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "askList")

  /**
   * 44 = 21 for the prefix + 22 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HotSubdistrictListResp").append(')') }

  override fun fromJson(reader: JsonReader): HotSubdistrictListResp {
    reader.beginObject()
    var areaName: String? = null
    var subdistrictList: List<HouseListResp.House>? = null
    var operatorList: List<GoldAgentResp.Operator>? = null
    var askList: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaName = nullableStringAdapter.fromJson(reader)
        1 -> subdistrictList = nullableListOfHouseAdapter.fromJson(reader)
        2 -> operatorList = nullableListOfOperatorAdapter.fromJson(reader)
        3 -> askList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested arrays or objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotSubdistrictListResp(
        areaName = areaName,
        subdistrictList = subdistrictList,
        operatorList = operatorList,
        askList = askList
    )
  }

  override fun toJson(writer: JsonWriter, value: HotSubdistrictListResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, though reading does not depend on that order.
    writer.beginObject()
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value.areaName)
    writer.name("subdistrict_list")
    nullableListOfHouseAdapter.toJson(writer, value.subdistrictList)
    writer.name("operator_list")
    nullableListOfOperatorAdapter.toJson(writer, value.operatorList)
    writer.name("ask_list")
    nullableListOfStringAdapter.toJson(writer, value.askList)
    writer.endObject()
  }
}
