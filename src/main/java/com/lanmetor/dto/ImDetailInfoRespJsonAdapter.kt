/*
 * Reads and writes ImDetailInfoResp as a JSON object with four nested values: im_info, house_info,
 * operator_list and subdistrict_info. Each value goes to a child adapter obtained from Moshi, so
 * parsing the nested types happens there. This adapter only routes keys by their position in
 * options and assembles the result. Writing emits the same four keys in the same order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All four fields are optional. Each missing or null key leaves its field null, and unknown
 * keys are skipped.
 */
class ImDetailInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<ImDetailInfoResp>() {
  /**
   * The name order defines the indices 0 to 3 used in fromJson, so reordering these names without
   * updating the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("im_info", "house_info",
      "operator_list", "subdistrict_info")

  private val nullableImInfoRespAdapter: JsonAdapter<ImDetailInfoResp.ImInfoResp?> =
      moshi.adapter(ImDetailInfoResp.ImInfoResp::class.java, emptySet(), "imInfo")

  private val nullableHouseInfoRespAdapter: JsonAdapter<ImDetailInfoResp.HouseInfoResp?> =
      moshi.adapter(ImDetailInfoResp.HouseInfoResp::class.java, emptySet(), "houseInfo")

  /**
   * A parameterized List of MainVideoListResp.Operator, which is the element type that
   * HouseListResp.House uses for its single operator.
   */
  private val nullableListOfOperatorAdapter: JsonAdapter<List<MainVideoListResp.Operator>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MainVideoListResp.Operator::class.java), emptySet(), "operatorList")

  /**
   * The JSON key subdistrict_info maps to a property named subdistrictInfoResp. Renaming either
   * side requires keeping options and toJson in step.
   */
  private val nullableSubdistrictInfoRespAdapter:
      JsonAdapter<ImDetailInfoResp.SubdistrictInfoResp?> =
      moshi.adapter(ImDetailInfoResp.SubdistrictInfoResp::class.java, emptySet(),
      "subdistrictInfoResp")

  /**
   * 38 is 21 for the prefix, 16 for "ImDetailInfoResp" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ImDetailInfoResp").append(')') }

  override fun fromJson(reader: JsonReader): ImDetailInfoResp {
    reader.beginObject()
    var imInfo: ImDetailInfoResp.ImInfoResp? = null
    var houseInfo: ImDetailInfoResp.HouseInfoResp? = null
    var operatorList: List<MainVideoListResp.Operator>? = null
    var subdistrictInfoResp: ImDetailInfoResp.SubdistrictInfoResp? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> imInfo = nullableImInfoRespAdapter.fromJson(reader)
        1 -> houseInfo = nullableHouseInfoRespAdapter.fromJson(reader)
        2 -> operatorList = nullableListOfOperatorAdapter.fromJson(reader)
        3 -> subdistrictInfoResp = nullableSubdistrictInfoRespAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImDetailInfoResp(
        imInfo = imInfo,
        houseInfo = houseInfo,
        operatorList = operatorList,
        subdistrictInfoResp = subdistrictInfoResp
    )
  }

  /**
   * Writes all four keys even when their values are null; omitting the null ones is left to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ImDetailInfoResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("im_info")
    nullableImInfoRespAdapter.toJson(writer, value.imInfo)
    writer.name("house_info")
    nullableHouseInfoRespAdapter.toJson(writer, value.houseInfo)
    writer.name("operator_list")
    nullableListOfOperatorAdapter.toJson(writer, value.operatorList)
    writer.name("subdistrict_info")
    nullableSubdistrictInfoRespAdapter.toJson(writer, value.subdistrictInfoResp)
    writer.endObject()
  }
}
