/*
 * Converts SubdistrictPhotoListResp.ImageInfo.OperatorInfo, the nested operator_info object, to
 * and from JSON. Four text keys share one nullable String adapter, and the two hire_way counts
 * share a boxed Int adapter. fromJson matches keys through the options table and builds the object
 * only after the closing brace. toJson writes all six keys in the table's order. Any key may be
 * missing or null, which leaves its property null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubdistrictPhotoListResp_ImageInfo_OperatorInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubdistrictPhotoListResp.ImageInfo.OperatorInfo>() {
  /**
   * The keys hire_way_1_cnt and hire_way_2_cnt sit at indexes 4 and 5 and fill hireWay1Cnt and
   * hireWay2Cnt. Any reordering here must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("head_img",
      "house_area_desc", "nickname", "operator_id", "hire_way_1_cnt",
      "hire_way_2_cnt")

  /**
   * Shared by head_img, house_area_desc, nickname and operator_id. operator_id is therefore read
   * as text, not as a number.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headImg")

  /**
   * The boxed type lets an absent count stay null instead of defaulting to 0. The adapter is
   * shared by both hire_way counts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hireWay1Cnt")

  /**
   * 69 = 21 for the prefix + 47 for "SubdistrictPhotoListResp.ImageInfo.OperatorInfo" + 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("SubdistrictPhotoListResp.ImageInfo.OperatorInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): SubdistrictPhotoListResp.ImageInfo.OperatorInfo {
    var headImg: String? = null
    var houseAreaDesc: String? = null
    var nickname: String? = null
    var operatorId: String? = null
    var hireWay1Cnt: Int? = null
    var hireWay2Cnt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headImg = nullableStringAdapter.fromJson(reader)
        1 -> houseAreaDesc = nullableStringAdapter.fromJson(reader)
        2 -> nickname = nullableStringAdapter.fromJson(reader)
        3 -> operatorId = nullableStringAdapter.fromJson(reader)
        // A JSON null gives null here, not 0, so callers cannot treat a missing count as zero
        // without checking.
        4 -> hireWay1Cnt = nullableIntAdapter.fromJson(reader)
        5 -> hireWay2Cnt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubdistrictPhotoListResp.ImageInfo.OperatorInfo(
        headImg = headImg,
        houseAreaDesc = houseAreaDesc,
        nickname = nickname,
        operatorId = operatorId,
        hireWay1Cnt = hireWay1Cnt,
        hireWay2Cnt = hireWay2Cnt
    )
  }

  /**
   * Only a null OperatorInfo is rejected. Null properties are written as null values by the
   * null-safe delegates.
   */
  override fun toJson(writer: JsonWriter, OperatorInfo: SubdistrictPhotoListResp.ImageInfo.OperatorInfo?) {
    if (OperatorInfo == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("head_img")
    nullableStringAdapter.toJson(writer, OperatorInfo.headImg)
    writer.name("house_area_desc")
    nullableStringAdapter.toJson(writer, OperatorInfo.houseAreaDesc)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, OperatorInfo.nickname)
    writer.name("operator_id")
    nullableStringAdapter.toJson(writer, OperatorInfo.operatorId)
    writer.name("hire_way_1_cnt")
    nullableIntAdapter.toJson(writer, OperatorInfo.hireWay1Cnt)
    writer.name("hire_way_2_cnt")
    nullableIntAdapter.toJson(writer, OperatorInfo.hireWay2Cnt)
    writer.endObject()
  }
}
