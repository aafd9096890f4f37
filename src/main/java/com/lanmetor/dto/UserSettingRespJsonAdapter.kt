package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

public class UserSettingRespJsonAdapter(
  moshi: v_2,
) : h_2<UserSettingResp>() {
  private val options: m_2.b_2 = m_2.b_2.a("open_recommend")

  private val nullableStringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(),
      "openRecommend")

  override fun toString(): String = "GeneratedJsonAdapter(UserSettingResp)"

  /**
   * A missing key and a JSON null both pass null to the constructor. Other keys are skipped.
   */
  override fun fromJson(reader: m_2): UserSettingResp {
    var openRecommend: String? = null
    reader.c()
    while (reader.k()) {
      when (reader.c0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.p0()
        }
        // A repeated key keeps the last value read.
        0 -> openRecommend = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.e()
    return UserSettingResp(
        openRecommend = openRecommend
    )
  }

  override fun toJson(writer: s_2, value_: UserSettingResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.v("open_recommend")
    nullableStringAdapter.toJson(writer, value_.openRecommend)
    writer.f()
  }
}
