/*
 * Converts between a nine-key JSON object and UploadInitDataResp, with eight values as strings and
 * type as an Int. fromJson reads every key in one pass into nullable locals and skips unknown
 * keys. It constructs the object after endObject only if all nine keys were present and non-null.
 * toJson writes all nine keys in the same order as the options list, each through the string or
 * int adapter matching its property type.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



public class UploadInitDataRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadInitDataResp>() {
  /**
   * Order matters here. The position of each name is the index selectName returns, and the when in
   * fromJson dispatches on those indices, so reordering this list without renumbering the branches
   * would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("secret_key", "secret_id", "token", "upload_all",
      "end_point", "bucket", "expiration", "type", "start_date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "secretKey")

  /**
   * Only the type key uses this adapter; every other key is decoded by stringAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(UploadInitDataResp)"

  override fun fromJson(reader: JsonReader): UploadInitDataResp {
    var secretKey: String? = null
    var secretId: String? = null
    var token: String? = null
    var uploadAll: String? = null
    var endPoint: String? = null
    var bucket: String? = null
    var expiration: String? = null
    var type: Int? = null
    var startDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a body holding {"bucket":"b","extra":1} gives index 5 for bucket and -1 for
      // extra, and extra is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> secretKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretKey", "secret_key",
            reader)
        1 -> secretId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretId", "secret_id", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        3 -> uploadAll = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadAll", "upload_all",
            reader)
        4 -> endPoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPoint", "end_point", reader)
        5 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket", reader)
        6 -> expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration",
            reader)
        // type is kept in an Int? local so that absence can be told apart from a parsed zero; a
        // JSON null here throws rather than falling back to 0.
        7 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        8 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "start_date", reader)
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty naming both the Kotlin property and the JSON key, so the
    // first absent key in this argument order is the one reported.
    return UploadInitDataResp(
        secretKey = secretKey ?: throw Util.missingProperty("secretKey", "secret_key", reader),
        secretId = secretId ?: throw Util.missingProperty("secretId", "secret_id", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        uploadAll = uploadAll ?: throw Util.missingProperty("uploadAll", "upload_all", reader),
        endPoint = endPoint ?: throw Util.missingProperty("endPoint", "end_point", reader),
        bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader),
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadInitDataResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secret_key")
    stringAdapter.toJson(writer, value_.secretKey)
    writer.name("secret_id")
    stringAdapter.toJson(writer, value_.secretId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("upload_all")
    stringAdapter.toJson(writer, value_.uploadAll)
    writer.name("end_point")
    stringAdapter.toJson(writer, value_.endPoint)
    writer.name("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.name("expiration")
    stringAdapter.toJson(writer, value_.expiration)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }
}
