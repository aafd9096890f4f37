/*
 * Converts HouseListResp, a list of houses with two counts, city fields and group info, to and
 * from JSON with Moshi. List elements and the group info object are decoded by adapters Moshi
 * supplies for HouseListResp.House and HouseListResp.ImGroupInfo, so their own key rules apply
 * inside those values. fromJson accepts keys in any order, missing keys and unknown keys, and
 * builds the object only once endObject has confirmed it is closed.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HouseListRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HouseListResp>() {
  /**
   * Keys match by exact name; a key differing in case or spelling returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("house_cnt", "house_list",
      "list_cnt", "other_city", "city_name", "city_id", "im_group_info")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "houseCnt")

  private val nullableListOfHouseAdapter: JsonAdapter<List<HouseListResp.House>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HouseListResp.House::class.java),
      emptySet(), "houseList")

  /**
   * One string adapter serves other_city, city_name and city_id; city_id is read as a string here,
   * so a numeric JSON value comes back in string form.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "otherCity")

  private val nullableImGroupInfoAdapter: JsonAdapter<HouseListResp.ImGroupInfo?> =
      moshi.adapter(HouseListResp.ImGroupInfo::class.java, emptySet(), "imGroupInfo")

  /**
   * 35 is 21 prefix characters plus 13 for "HouseListResp" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HouseListResp").append(')') }

  override fun fromJson(reader: JsonReader): HouseListResp {
    reader.beginObject()
    var houseCnt: Int? = null
    var houseList: List<HouseListResp.House>? = null
    var listCnt: Int? = null
    var otherCity: String? = null
    var cityName: String? = null
    var cityId: String? = null
    var imGroupInfo: HouseListResp.ImGroupInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // house_cnt and list_cnt are read independently; nothing here checks either against the
        // size of house_list.
        0 -> houseCnt = nullableIntAdapter.fromJson(reader)
        1 -> houseList = nullableListOfHouseAdapter.fromJson(reader)
        2 -> listCnt = nullableIntAdapter.fromJson(reader)
        3 -> otherCity = nullableStringAdapter.fromJson(reader)
        4 -> cityName = nullableStringAdapter.fromJson(reader)
        5 -> cityId = nullableStringAdapter.fromJson(reader)
        6 -> imGroupInfo = nullableImGroupInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HouseListResp(
        houseCnt = houseCnt,
        houseList = houseList,
        listCnt = listCnt,
        otherCity = otherCity,
        cityName = cityName,
        cityId = cityId,
        imGroupInfo = imGroupInfo
    )
  }

  /**
   * Writes all seven keys in options order; null properties follow the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: HouseListResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("house_cnt")
    nullableIntAdapter.toJson(writer, value.houseCnt)
    writer.name("house_list")
    nullableListOfHouseAdapter.toJson(writer, value.houseList)
    writer.name("list_cnt")
    nullableIntAdapter.toJson(writer, value.listCnt)
    writer.name("other_city")
    nullableStringAdapter.toJson(writer, value.otherCity)
    writer.name("city_name")
    nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("city_id")
    nullableStringAdapter.toJson(writer, value.cityId)
    writer.name("im_group_info")
    nullableImGroupInfoAdapter.toJson(writer, value.imGroupInfo)
    writer.endObject()
  }
}
