package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import oe.m0_2

public class TagRespJsonAdapter(
  moshi: v_2,
) : h_2<TagResp>() {
  /**
   * The when branches in fromJson depend on this order: index 0 is name, 1 is solid_color, 2 is
   * text_color.
   */
  private val options: m_2.b_2 = m_2.b_2.a("name", "solid_color", "text_color")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(TagResp)"

  override fun fromJson(reader: m_2): TagResp {
    var name: String? = null
    var solidColor: String? = null
    var textColor: String? = null
    reader.c()
    while (reader.k()) {
      when (reader.c0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.p0()
        }
        // An explicit JSON null throws here. A repeated key keeps its last value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw c_2.u("name", "name", reader)
        1 -> solidColor = stringAdapter.fromJson(reader) ?: throw
            c_2.u("solidColor", "solid_color", reader)
        2 -> textColor = stringAdapter.fromJson(reader) ?: throw c_2.u("textColor", "text_color",
            reader)
      }
    }
    reader.e()
    // If any of the three keys is absent from the object, this throws instead of building a
    // TagResp.
    return TagResp(
        name = name ?: throw c_2.m("name", "name", reader),
        solidColor = solidColor ?: throw c_2.m("solidColor", "solid_color", reader),
        textColor = textColor ?: throw c_2.m("textColor", "text_color", reader)
    )
  }

  override fun toJson(writer: s_2, value_: TagResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.v("name")
    stringAdapter.toJson(writer, value_.name)
    writer.v("solid_color")
    stringAdapter.toJson(writer, value_.solidColor)
    writer.v("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.f()
  }
}
