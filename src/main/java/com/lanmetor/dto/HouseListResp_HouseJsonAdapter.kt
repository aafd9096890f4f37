/*
 * Converts between the JSON form of a house listing and HouseListResp.House, mapping snake_case
 * keys such as area_fid onto the Kotlin properties. Reading stores each recognised key in a local
 * variable and skips unknown keys. It then builds the object in one of two ways: directly when
 * isRecList was present, or through a cached reflective defaults constructor when it was absent.
 * Writing emits every property under a fixed key order. All child adapters are fetched once from
 * the supplied Moshi instance, so nested types use whatever adapters that instance provides.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HouseListResp_HouseJsonAdapter(moshi: Moshi) : JsonAdapter<HouseListResp.House>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match its
   * when branch in fromJson. Inserting a name in the middle would shift every later branch.
   * isRecList has to stay at index 22 because the mask bit and the fast-path test both use that
   * number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_fid", "area_id",
      "area_name", "avg_price_info", "head_img_list", "house_area_desc", "house_tags", "house_title",
      "image_list", "more_info", "pop_price_info", "subdistrict_id", "subdistrict_name",
      "subway_desc", "consult_cnt", "agency_user_id", "main_image", "show_labels", "video_data", "hire_way_cnt", "is_village",
      "operator", "isRecList")

  /**
   * One instance reads and writes every plain string field, not only areaFid.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaFid")

  private val nullableAvgPriceInfoAdapter: JsonAdapter<HouseListResp.House.AvgPriceInfo?> =
      moshi.adapter(HouseListResp.House.AvgPriceInfo::class.java, emptySet(), "avgPriceInfo")

  /**
   * Shared by headImgList, houseTags, imageList and showLabels, all of which are read and written
   * as lists of strings.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "headImgList")

  private val nullableMoreInfoAdapter: JsonAdapter<HouseListResp.House.MoreInfo?> =
      moshi.adapter(HouseListResp.House.MoreInfo::class.java, emptySet(), "moreInfo")

  private val nullablePopPriceInfoAdapter: JsonAdapter<HouseListResp.House.PopPriceInfo?> =
      moshi.adapter(HouseListResp.House.PopPriceInfo::class.java, emptySet(), "popPriceInfo")

  private val nullableVideoDataAdapter: JsonAdapter<HouseListResp.House.VideoData?> =
      moshi.adapter(HouseListResp.House.VideoData::class.java, emptySet(), "videoData")

  private val nullableOperatorAdapter: JsonAdapter<MainVideoListResp.Operator?> =
      moshi.adapter(MainVideoListResp.Operator::class.java, emptySet(), "operator")

  /**
   * Boolean::class.java is the primitive boolean class, which matches the non-nullable isRecList
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRecList")

  @Volatile
  private var constructorRef: Constructor<HouseListResp.House>? = null

  /**
   * The capacity 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * "HouseListResp.House" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HouseListResp.House").append(')') }

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins. A key whose value is
   * JSON null leaves its nullable field null. Only the presence of isRecList decides which
   * construction path runs.
   */
  override fun fromJson(reader: JsonReader): HouseListResp.House {
    var areaFid: String? = null
    var areaId: String? = null
    var areaName: String? = null
    var avgPriceInfo: HouseListResp.House.AvgPriceInfo? = null
    var headImgList: List<String>? = null
    var houseAreaDesc: String? = null
    var houseTags: List<String>? = null
    var houseTitle: String? = null
    var imageList: List<String>? = null
    var moreInfo: HouseListResp.House.MoreInfo? = null
    var popPriceInfo: HouseListResp.House.PopPriceInfo? = null
    var subdistrictId: String? = null
    var subdistrictName: String? = null
    var subwayDesc: String? = null
    var consultCnt: String? = null
    var agencyUserId: String? = null
    var mainImage: String? = null
    var showLabels: List<String>? = null
    var videoData: HouseListResp.House.VideoData? = null
    var hireWayCnt: String? = null
    var isVillage: String? = null
    var operator: MainVideoListResp.Operator? = null
    // Starts as false rather than null so that the reflective call has a non-null value for its
    // primitive boolean slot; passing null there would make newInstance throw.
    var isRecList: Boolean? = false
    // Bit set for each defaulted parameter that was not present in the JSON
    var mask0 = -1
    // Fails unless the next token opens an object, so a bare JSON null or an array at this
    // position is an error.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {

        0 -> areaFid = nullableStringAdapter.fromJson(reader)
        1 -> areaId = nullableStringAdapter.fromJson(reader)
        2 -> areaName = nullableStringAdapter.fromJson(reader)
        3 -> avgPriceInfo = nullableAvgPriceInfoAdapter.fromJson(reader)
        4 -> headImgList = nullableListOfNullableStringAdapter.fromJson(reader)
        5 -> houseAreaDesc = nullableStringAdapter.fromJson(reader)
        6 -> houseTags = nullableListOfNullableStringAdapter.fromJson(reader)
        7 -> houseTitle = nullableStringAdapter.fromJson(reader)
        8 -> imageList = nullableListOfNullableStringAdapter.fromJson(reader)
        9 -> moreInfo = nullableMoreInfoAdapter.fromJson(reader)
        10 -> popPriceInfo = nullablePopPriceInfoAdapter.fromJson(reader)
        11 -> subdistrictId = nullableStringAdapter.fromJson(reader)
        12 -> subdistrictName = nullableStringAdapter.fromJson(reader)
        13 -> subwayDesc = nullableStringAdapter.fromJson(reader)
        14 -> consultCnt = nullableStringAdapter.fromJson(reader)
        15 -> agencyUserId = nullableStringAdapter.fromJson(reader)
        16 -> mainImage = nullableStringAdapter.fromJson(reader)
        17 -> showLabels = nullableListOfNullableStringAdapter.fromJson(reader)
        18 -> videoData = nullableVideoDataAdapter.fromJson(reader)
        19 -> hireWayCnt = nullableStringAdapter.fromJson(reader)
        20 -> isVillage = nullableStringAdapter.fromJson(reader)
        21 -> operator = nullableOperatorAdapter.fromJson(reader)
        22 -> {
            isRecList = booleanAdapter.fromJson(reader)
            // Guards against a null result, so a JSON null for isRecList is reported as an error
            // that names the field instead of being stored.
            if (isRecList == null) {
              throw Util.unexpectedNull("isRecList", "isRecList", reader)
            }
            // Only bit 22, isRecList's parameter index, is ever cleared. -1 becomes -4194305, all
            // bits set except 1 shl 22 (4194304).
            mask0 = mask0 and (1 shl 22).inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so parsing resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // Fails if tokens remain in the object, which keeps the reader aligned for the caller.
    reader.endObject()
    // The two values are equal exactly when the isRecList key was read, because no other branch
    // touches mask0. In that case every argument is known and the public constructor runs without
    // reflection.
    if (mask0 == (1 shl 22).inv()) {
      // The non-null assertion on isRecList cannot fail here, because the null check in branch 22
      // already rejected null.
      return HouseListResp.House(
          areaFid = areaFid,
          areaId = areaId,
          areaName = areaName,
          avgPriceInfo = avgPriceInfo,
          headImgList = headImgList,
          houseAreaDesc = houseAreaDesc,
          houseTags = houseTags,
          houseTitle = houseTitle,
          imageList = imageList,
          moreInfo = moreInfo,
          popPriceInfo = popPriceInfo,
          subdistrictId = subdistrictId,
          subdistrictName = subdistrictName,
          subwayDesc = subwayDesc,
          consultCnt = consultCnt,
          agencyUserId = agencyUserId,
          mainImage = mainImage,
          showLabels = showLabels,
          videoData = videoData,
          hireWayCnt = hireWayCnt,
          isVillage = isVillage,
          operator = operator,
          isRecList = isRecList!!
      )
    }
    // A defaulted parameter was absent; let the synthetic defaults constructor fill it in
    val localConstructor: Constructor<HouseListResp.House> = this.constructorRef
        ?: HouseListResp.House::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, HouseListResp.House.AvgPriceInfo::class.java,
            List::class.java, String::class.java, List::class.java, String::class.java,
            List::class.java, HouseListResp.House.MoreInfo::class.java,
            HouseListResp.House.PopPriceInfo::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, HouseListResp.House.VideoData::class.java, String::class.java,
            String::class.java, MainVideoListResp.Operator::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Argument order must match the parameter list above. When bit 22 of mask0 is still set, the
    // passed false is replaced by the declared default, and null fills the marker slot.
    return localConstructor.newInstance(
        areaFid,
        areaId,
        areaName,
        avgPriceInfo,
        headImgList,
        houseAreaDesc,
        houseTags,
        houseTitle,
        imageList,
        moreInfo,
        popPriceInfo,
        subdistrictId,
        subdistrictName,
        subwayDesc,
        consultCnt,
        agencyUserId,
        mainImage,
        showLabels,
        videoData,
        hireWayCnt,
        isVillage,
        operator,
        isRecList,
        mask0,
        null
    )
  }

  /**
   * Keys are written in the same order as options, and every property is written even when it is
   * null. Whether a null entry actually appears in the output is left to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: HouseListResp.House?) {
    // This adapter only accepts a present house; writing JSON null is left to a nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_fid")
    nullableStringAdapter.toJson(writer, value.areaFid)
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value.areaId)
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value.areaName)
    writer.name("avg_price_info")
    // Nested objects are handed to their own adapters, which write their own beginObject and
    // endObject pairs.
    nullableAvgPriceInfoAdapter.toJson(writer, value.avgPriceInfo)
    writer.name("head_img_list")
    nullableListOfNullableStringAdapter.toJson(writer, value.headImgList)
    writer.name("house_area_desc")
    nullableStringAdapter.toJson(writer, value.houseAreaDesc)
    writer.name("house_tags")
    nullableListOfNullableStringAdapter.toJson(writer, value.houseTags)
    writer.name("house_title")
    nullableStringAdapter.toJson(writer, value.houseTitle)
    writer.name("image_list")
    nullableListOfNullableStringAdapter.toJson(writer, value.imageList)
    writer.name("more_info")
    nullableMoreInfoAdapter.toJson(writer, value.moreInfo)
    writer.name("pop_price_info")
    nullablePopPriceInfoAdapter.toJson(writer, value.popPriceInfo)
    writer.name("subdistrict_id")
    nullableStringAdapter.toJson(writer, value.subdistrictId)
    writer.name("subdistrict_name")
    nullableStringAdapter.toJson(writer, value.subdistrictName)
    writer.name("subway_desc")
    nullableStringAdapter.toJson(writer, value.subwayDesc)
    writer.name("consult_cnt")
    nullableStringAdapter.toJson(writer, value.consultCnt)
    writer.name("agency_user_id")
    nullableStringAdapter.toJson(writer, value.agencyUserId)
    writer.name("main_image")
    nullableStringAdapter.toJson(writer, value.mainImage)
    writer.name("show_labels")
    nullableListOfNullableStringAdapter.toJson(writer, value.showLabels)
    writer.name("video_data")
    nullableVideoDataAdapter.toJson(writer, value.videoData)
    writer.name("hire_way_cnt")
    nullableStringAdapter.toJson(writer, value.hireWayCnt)
    writer.name("is_village")
    nullableStringAdapter.toJson(writer, value.isVillage)
    writer.name("operator")
    // Uses the same MainVideoListResp.Operator type that the video list response uses, so both
    // share one adapter from Moshi.
    nullableOperatorAdapter.toJson(writer, value.operator)
    writer.name("isRecList")
    // isRecList is non-nullable, so this entry always carries a concrete true or false.
    booleanAdapter.toJson(writer, value.isRecList)
    writer.endObject()
  }
}
