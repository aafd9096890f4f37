/*
 * Reads and writes SubdistrictPhotoListResp.ImageInfo, one entry of image_list, with the keys
 * img_url, area_id and operator_info. The two text keys share one nullable String adapter.
 * operator_info is parsed by the Moshi adapter for OperatorInfo while this reader is inside the
 * entry's object. All three properties may be absent or null, which leaves them null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubdistrictPhotoListResp_ImageInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubdistrictPhotoListResp.ImageInfo>() {
  /**
   * Indexes 0, 1 and 2 here must match the when branches in fromJson and the write order in
   * toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url",
      "area_id", "operator_info")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imgUrl")

  /**
   * Resolved once at construction and reused for every entry in the list.
   */
  private val nullableOperatorInfoAdapter: JsonAdapter<SubdistrictPhotoListResp.ImageInfo.OperatorInfo?> =
      moshi.adapter(SubdistrictPhotoListResp.ImageInfo.OperatorInfo::class.java, emptySet(),
      "operatorInfo")

  /**
   * 56 = 21 for the prefix + 34 for "SubdistrictPhotoListResp.ImageInfo" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SubdistrictPhotoListResp.ImageInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SubdistrictPhotoListResp.ImageInfo {
    var imgUrl: String? = null
    var areaId: String? = null
    var operatorInfo: SubdistrictPhotoListResp.ImageInfo.OperatorInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imgUrl = nullableStringAdapter.fromJson(reader)
        1 -> areaId = nullableStringAdapter.fromJson(reader)
        // The delegate consumes the whole nested object, which leaves the reader at the next key
        // of this entry.
        2 -> operatorInfo = nullableOperatorInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Construction happens only after the closing brace, so a key given twice keeps its last
    // value.
    reader.endObject()
    return SubdistrictPhotoListResp.ImageInfo(
        imgUrl = imgUrl,
        areaId = areaId,
        operatorInfo = operatorInfo
    )
  }

  /**
   * A null entry throws here. A null operatorInfo is passed to the delegate instead, which writes
   * it as a null value.
   */
  override fun toJson(writer: JsonWriter, ImageInfo: SubdistrictPhotoListResp.ImageInfo?) {
    if (ImageInfo == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, ImageInfo.imgUrl)
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, ImageInfo.areaId)
    writer.name("operator_info")
    nullableOperatorInfoAdapter.toJson(writer, ImageInfo.operatorInfo)
    writer.endObject()
  }
}
