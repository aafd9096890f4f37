/*
 * Converts HouseDetailResp to and from a flat JSON object with Moshi, mapping nine snake_case keys
 * to camelCase properties. Three shared adapters cover the field types: one for strings, one for
 * nullable Ints used by both city_id and subdistrict_id, and one for the list of image strings.
 * fromJson and toJson walk the keys in the same order as options; a missing or null key produces a
 * null property and an unknown key is skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HouseDetailRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HouseDetailResp>() {
  /**
   * Positions here are the indexes handled in fromJson, from area_id at 0 to subdistrict_name at
   * 8; adding a key needs a matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "city_id",
      "house_area_desc", "house_id", "house_type", "image_list", "month_rent", "subdistrict_id",
      "subdistrict_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaId")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so JSON null is read as null
   * rather than failing as the primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cityId")

  /**
   * Each element goes through Moshi's String adapter, so an image_list entry that is a JSON number
   * comes back in string form.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imageList")

  /**
   * 37 is 21 prefix characters plus 15 for "HouseDetailResp" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HouseDetailResp").append(')') }

  override fun fromJson(reader: JsonReader): HouseDetailResp {
    reader.beginObject()
    var areaId: String? = null
    var cityId: Int? = null
    var houseAreaDesc: String? = null
    var houseId: String? = null
    var houseType: String? = null
    var imageList: List<String>? = null
    var monthRent: String? = null
    var subdistrictId: Int? = null
    var subdistrictName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaId = nullableStringAdapter.fromJson(reader)
        1 -> cityId = nullableIntAdapter.fromJson(reader)
        2 -> houseAreaDesc = nullableStringAdapter.fromJson(reader)
        3 -> houseId = nullableStringAdapter.fromJson(reader)
        4 -> houseType = nullableStringAdapter.fromJson(reader)
        5 -> imageList = nullableListOfStringAdapter.fromJson(reader)
        // month_rent stays a string; a JSON number here is returned in its string form, e.g. 3500
        // becomes "3500".
        6 -> monthRent = nullableStringAdapter.fromJson(reader)
        // subdistrict_id reuses the Int adapter, so a quoted "12" becomes 12 while 12.5 throws.
        7 -> subdistrictId = nullableIntAdapter.fromJson(reader)
        8 -> subdistrictName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fails unless every key has been consumed, which the loop above guarantees for well-formed
    // input.
    reader.endObject()
    return HouseDetailResp(
        areaId = areaId,
        cityId = cityId,
        houseAreaDesc = houseAreaDesc,
        houseId = houseId,
        houseType = houseType,
        imageList = imageList,
        monthRent = monthRent,
        subdistrictId = subdistrictId,
        subdistrictName = subdistrictName
    )
  }

  /**
   * Rejects a null value outright; nulls inside properties follow the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: HouseDetailResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value.areaId)
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value.cityId)
    writer.name("house_area_desc")
    nullableStringAdapter.toJson(writer, value.houseAreaDesc)
    writer.name("house_id")
    nullableStringAdapter.toJson(writer, value.houseId)
    writer.name("house_type")
    nullableStringAdapter.toJson(writer, value.houseType)
    writer.name("image_list")
    nullableListOfStringAdapter.toJson(writer, value.imageList)
    writer.name("month_rent")
    nullableStringAdapter.toJson(writer, value.monthRent)
    writer.name("subdistrict_id")
    nullableIntAdapter.toJson(writer, value.subdistrictId)
    writer.name("subdistrict_name")
    nullableStringAdapter.toJson(writer, value.subdistrictName)
    writer.endObject()
  }
}
