/*
 * Converts between a nine-key JSON object of string values and UserInfoResp, where every value may
 * be null or absent. fromJson records in the bitmask mask0 which keys it saw. When all nine
 * appear, the public constructor is called directly. Otherwise the defaults constructor Kotlin
 * generates is found by reflection, cached in constructorRef, and given the mask so that absent
 * properties take their declared defaults. toJson always writes all nine keys, using JSON null for
 * null properties.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



public class UserInfoRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "head_portrait", "nickname", "user_gender",
      "user_birthday", "weixin_no", "company_address", "company_lon", "company_lat")

  /**
   * This adapter is used for all nine keys; a JSON null is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<UserInfoResp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserInfoResp)"

  override fun fromJson(reader: JsonReader): UserInfoResp {
    var userId: String? = null
    var headPortrait: String? = null
    var nickname: String? = null
    var useGender: String? = null
    var userBirthday: String? = null
    var weixinNo: String? = null
    var companyAddress: String? = null
    var companyLon: String? = null
    var companyLat: String? = null
    // mask0 starts with all 32 bits set. Bit i stays set until the key at options index i is read,
    // so a set bit marks a parameter the JSON never supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, so an explicit null overrides the
          // constructor default instead of being treated as missing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headPortrait = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          useGender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userBirthday = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          weixinNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          companyAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          companyLon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          companyLat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Nine keys clear bits 0 to 8, and -1 with those bits cleared is 0xfffffe00. Equality means
    // every key was present, possibly as null.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserInfoResp(
          userId = userId,
          headPortrait = headPortrait,
          nickname = nickname,
          useGender = useGender,
          userBirthday = userBirthday,
          weixinNo = weixinNo,
          companyAddress = companyAddress,
          companyLon = companyLon,
          companyLat = companyLat
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          UserInfoResp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only user_id and nickname were read, bits 0 and 2 are cleared and mask0 is
      // 0xfffffffa. Kotlin's defaults constructor then uses its defaults for every parameter whose
      // bit is set, here headPortrait and the other six, and ignores the null locals passed for
      // them. The final null fills the DefaultConstructorMarker slot.
      return constructorRef.newInstance(userId, headPortrait, nickname, useGender, userBirthday,
          weixinNo, companyAddress, companyLon, companyLat, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("head_portrait")
    nullableStringAdapter.toJson(writer, value_.headPortrait)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("user_gender")
    nullableStringAdapter.toJson(writer, value_.useGender)
    writer.name("user_birthday")
    nullableStringAdapter.toJson(writer, value_.userBirthday)
    writer.name("weixin_no")
    nullableStringAdapter.toJson(writer, value_.weixinNo)
    writer.name("company_address")
    nullableStringAdapter.toJson(writer, value_.companyAddress)
    writer.name("company_lon")
    nullableStringAdapter.toJson(writer, value_.companyLon)
    writer.name("company_lat")
    nullableStringAdapter.toJson(writer, value_.companyLat)
    writer.endObject()
  }
}
