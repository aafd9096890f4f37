package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import oe.m0_2

public class UploadInitDataRespJsonAdapter(
  moshi: v_2,
) : h_2<UploadInitDataResp>() {
  /**
   * fromJson matches on positions in this list, so inserting or reordering a name shifts every
   * branch after it. "type" at index 7 is the only Int.
   */
  private val options: m_2.b_2 = m_2.b_2.a("secret_key", "secret_id", "token", "upload_all",
      "end_point", "bucket", "expiration", "type", "start_date")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, m0_2.d(), "secretKey")

  /**
   * Only type is read through this adapter. The other eight keys are read as strings.
   */
  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, m0_2.d(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(UploadInitDataResp)"

  override fun fromJson(reader: m_2): UploadInitDataResp {
    var secretKey: String? = null
    var secretId: String? = null
    var token: String? = null
    var uploadAll: String? = null
    var endPoint: String? = null
    var bucket: String? = null
    var expiration: String? = null
    var type: Int? = null
    var startDate: String? = null
    reader.c()
    while (reader.k()) {
      when (reader.c0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.p0()
        }
        // Every field rejects an explicit JSON null as soon as it is read. The call fails at once,
        // even if the same key appears again later with a value.
        0 -> secretKey = stringAdapter.fromJson(reader) ?: throw c_2.u("secretKey", "secret_key",
            reader)
        1 -> secretId = stringAdapter.fromJson(reader) ?: throw c_2.u("secretId", "secret_id", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw c_2.u("token", "token", reader)
        3 -> uploadAll = stringAdapter.fromJson(reader) ?: throw c_2.u("uploadAll", "upload_all",
            reader)
        4 -> endPoint = stringAdapter.fromJson(reader) ?: throw c_2.u("endPoint", "end_point", reader)
        5 -> bucket = stringAdapter.fromJson(reader) ?: throw c_2.u("bucket", "bucket", reader)
        6 -> expiration = stringAdapter.fromJson(reader) ?: throw c_2.u("expiration", "expiration",
            reader)
        7 -> type = intAdapter.fromJson(reader) ?: throw c_2.u("type", "type", reader)
        8 -> startDate = stringAdapter.fromJson(reader) ?: throw c_2.u("startDate", "start_date", reader)
      }
    }
    reader.e()
    // All nine keys are required. The first missing one in this list is the one reported.
    return UploadInitDataResp(
        secretKey = secretKey ?: throw c_2.m("secretKey", "secret_key", reader),
        secretId = secretId ?: throw c_2.m("secretId", "secret_id", reader),
        token = token ?: throw c_2.m("token", "token", reader),
        uploadAll = uploadAll ?: throw c_2.m("uploadAll", "upload_all", reader),
        endPoint = endPoint ?: throw c_2.m("endPoint", "end_point", reader),
        bucket = bucket ?: throw c_2.m("bucket", "bucket", reader),
        expiration = expiration ?: throw c_2.m("expiration", "expiration", reader),
        type = type ?: throw c_2.m("type", "type", reader),
        startDate = startDate ?: throw c_2.m("startDate", "start_date", reader)
    )
  }

  override fun toJson(writer: s_2, value_: UploadInitDataResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in the same order as options, since none of them can be null.
    writer.c()
    writer.v("secret_key")
    stringAdapter.toJson(writer, value_.secretKey)
    writer.v("secret_id")
    stringAdapter.toJson(writer, value_.secretId)
    writer.v("token")
    stringAdapter.toJson(writer, value_.token)
    writer.v("upload_all")
    stringAdapter.toJson(writer, value_.uploadAll)
    writer.v("end_point")
    stringAdapter.toJson(writer, value_.endPoint)
    writer.v("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.v("expiration")
    stringAdapter.toJson(writer, value_.expiration)
    writer.v("type")
    intAdapter.toJson(writer, value_.type)
    writer.v("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.f()
  }
}
