/*
 * Converts SubdistrictDetailResp.SubdistrictInfo to and from a JSON object with snake_case keys
 * using Moshi. The options table fixes the key order, and the when branches in fromJson index into
 * that order. Five delegate adapters are built once from the Moshi instance and do the per-value
 * parsing and writing. All fourteen properties are optional: a missing key or a JSON null leaves
 * the property null, and unknown keys are skipped. toJson writes all fourteen keys in the same
 * order as the options table.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubdistrictDetailResp_SubdistrictInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SubdistrictDetailResp.SubdistrictInfo>() {
  /**
   * A key's position in this list is the index selectName returns, so branch 6 in fromJson is
   * "lat" and branch 13 is "photo_list". Adding or reordering a key means renumbering the when
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id",
      "house_cnt", "distance", "main_image", "house_area_desc", "is_collect", "lat",
      "location_url", "lon", "position", "subdistrict_address", "subdistrict_id",
      "subdistrict_name", "photo_list")

  /**
   * One String? adapter serves all nine text fields. That includes house_cnt and distance, which
   * are read as text rather than numbers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaId")

  /**
   * The boxed Integer type lets a missing or null is_collect be held as null instead of 0. This
   * adapter is used only for is_collect.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isCollect")

  /**
   * Shared by lat and lon, which are both kept as boxed, nullable Double values.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val nullablePositionAdapter: JsonAdapter<SubdistrictDetailResp.Position?> =
      moshi.adapter(SubdistrictDetailResp.Position::class.java, emptySet(), "position")

  /**
   * The parameterized List<String> type carries the element type to Moshi at runtime so photo_list
   * is read as a list of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photoList")

  /**
   * Capacity 59 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 37
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SubdistrictDetailResp.SubdistrictInfo").append(')')
      }

  /**
   * Each local starts null and is set only when its key appears. If a key occurs twice, the last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): SubdistrictDetailResp.SubdistrictInfo {
    var areaId: String? = null
    var houseCnt: String? = null
    var distance: String? = null
    var mainImage: String? = null
    var houseAreaDesc: String? = null
    var isCollect: Int? = null
    var lat: Double? = null
    var locationUrl: String? = null
    var lon: Double? = null
    var position: SubdistrictDetailResp.Position? = null
    var subdistrictAddress: String? = null
    var subdistrictId: String? = null
    var subdistrictName: String? = null
    var photoList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, "house_cnt" gives 1 and "lon" gives 8. A key that is not in options gives -1.
      when (reader.selectName(options)) {
        0 -> areaId = nullableStringAdapter.fromJson(reader)
        1 -> houseCnt = nullableStringAdapter.fromJson(reader)
        2 -> distance = nullableStringAdapter.fromJson(reader)
        3 -> mainImage = nullableStringAdapter.fromJson(reader)
        4 -> houseAreaDesc = nullableStringAdapter.fromJson(reader)
        5 -> isCollect = nullableIntAdapter.fromJson(reader)
        6 -> lat = nullableDoubleAdapter.fromJson(reader)
        7 -> locationUrl = nullableStringAdapter.fromJson(reader)
        8 -> lon = nullableDoubleAdapter.fromJson(reader)
        9 -> position = nullablePositionAdapter.fromJson(reader)
        10 -> subdistrictAddress = nullableStringAdapter.fromJson(reader)
        11 -> subdistrictId = nullableStringAdapter.fromJson(reader)
        12 -> subdistrictName = nullableStringAdapter.fromJson(reader)
        13 -> photoList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its whole value must be consumed before the next hasNext, otherwise
          // the reader is left in the middle of a pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is built only after the closing brace is consumed, so truncated input throws from
    // the reader instead of returning a partial result.
    reader.endObject()
    return SubdistrictDetailResp.SubdistrictInfo(
        areaId = areaId,
        houseCnt = houseCnt,
        distance = distance,
        mainImage = mainImage,
        houseAreaDesc = houseAreaDesc,
        isCollect = isCollect,
        lat = lat,
        locationUrl = locationUrl,
        lon = lon,
        position = position,
        subdistrictAddress = subdistrictAddress,
        subdistrictId = subdistrictId,
        subdistrictName = subdistrictName,
        photoList = photoList
    )
  }

  /**
   * A null object throws instead of being written as JSON null. Null properties inside a non-null
   * object go to the null-safe delegates, which write them as null values.
   */
  override fun toJson(writer: JsonWriter, SubdistrictInfo: SubdistrictDetailResp.SubdistrictInfo?) {
    if (SubdistrictInfo == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.areaId)
    writer.name("house_cnt")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.houseCnt)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.distance)
    writer.name("main_image")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.mainImage)
    writer.name("house_area_desc")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.houseAreaDesc)
    writer.name("is_collect")
    nullableIntAdapter.toJson(writer, SubdistrictInfo.isCollect)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, SubdistrictInfo.lat)
    writer.name("location_url")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.locationUrl)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, SubdistrictInfo.lon)
    writer.name("position")
    nullablePositionAdapter.toJson(writer, SubdistrictInfo.position)
    writer.name("subdistrict_address")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.subdistrictAddress)
    writer.name("subdistrict_id")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.subdistrictId)
    writer.name("subdistrict_name")
    nullableStringAdapter.toJson(writer, SubdistrictInfo.subdistrictName)
    writer.name("photo_list")
    nullableListOfStringAdapter.toJson(writer, SubdistrictInfo.photoList)
    writer.endObject()
  }
}
