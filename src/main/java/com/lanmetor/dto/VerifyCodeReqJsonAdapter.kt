package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import java.lang.reflect.Constructor

import oe.m0_2

public class VerifyCodeReqJsonAdapter(
  moshi: v_2,
) : h_2<VerifyCodeReq>() {
  /**
   * The index order here decides which mask bit each key clears in fromJson.
   */
  private val options: m_2.b_2 = m_2.b_2.a("mobile", "type", "ticket", "randstr")

  private val nullableStringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(), "mobile")

  @Volatile
  private var constructorRef: Constructor<VerifyCodeReq>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VerifyCodeReq)"

  override fun fromJson(reader: m_2): VerifyCodeReq {
    var mobile: String? = null
    var type: String? = null
    var ticket: String? = null
    var randstr: String? = null
    // Bits 0 to 3 track mobile, type, ticket and randstr. Each read clears its bit, and a bit left
    // set makes the constructor use that parameter's default.
    var mask0 = -1
    reader.c()
    while (reader.k()) {
      when (reader.c0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.p0()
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
    reader.e()
    // -1 with bits 0 to 3 cleared is 0xfffffff0. Equality means all four keys were present,
    // possibly as null.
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
          c_2.c).also { this.constructorRef = it }
      // The arguments must line up with the parameter list passed to getDeclaredConstructor: four
      // strings, the mask, then null.
      return constructorRef.newInstance(mobile, type, ticket, randstr, mask0, null)
    }
  }

  override fun toJson(writer: s_2, value_: VerifyCodeReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.v("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.v("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.v("ticket")
    nullableStringAdapter.toJson(writer, value_.ticket)
    writer.v("randstr")
    nullableStringAdapter.toJson(writer, value_.randstr)
    writer.f()
  }
}
