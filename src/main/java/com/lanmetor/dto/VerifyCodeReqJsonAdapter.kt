/*
 * Converts between a JSON object with the keys mobile, type, ticket and randstr and VerifyCodeReq,
 * where all four are nullable strings. fromJson tracks in mask0 which keys appeared. When all four
 * did, it calls the public constructor; otherwise it calls a reflectively found defaults
 * constructor that fills absent ones from their declared defaults, looked up once and cached in
 * constructorRef. toJson writes all four keys in order, nulls included.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



public class VerifyCodeReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyCodeReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "type", "ticket", "randstr")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

  @Volatile
  private var constructorRef: Constructor<VerifyCodeReq>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VerifyCodeReq)"

  override fun fromJson(reader: JsonReader): VerifyCodeReq {
    var mobile: String? = null
    var type: String? = null
    var ticket: String? = null
    var randstr: String? = null
    // Bits 0 to 3 track options indices 0 to 3; reading a key clears its bit whether the value is
    // a string or null.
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
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ticket = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          randstr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing the low four bits of -1 gives 0xfffffff0, so any missing key leaves a bit set and
    // takes the reflective path. For example, a body with only mobile leaves mask0 at 0xfffffffe.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerifyCodeReq(
          mobile = mobile,
          type = type,
          ticket = ticket,
          randstr = randstr
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          VerifyCodeReq::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // the DefaultConstructorMarker parameter.
      return constructorRef.newInstance(mobile, type, ticket, randstr, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyCodeReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("ticket")
    nullableStringAdapter.toJson(writer, value_.ticket)
    writer.name("randstr")
    nullableStringAdapter.toJson(writer, value_.randstr)
    writer.endObject()
  }
}
