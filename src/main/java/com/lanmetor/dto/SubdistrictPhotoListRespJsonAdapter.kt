/*
 * Maps SubdistrictPhotoListResp to and from a JSON object whose only known key is image_list. Each
 * list element is handed to whatever adapter Moshi supplies for
 * SubdistrictPhotoListResp.ImageInfo. Other keys are skipped on read, and a missing or null
 * image_list leaves imageList null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubdistrictPhotoListRespJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubdistrictPhotoListResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_list")

  /**
   * The parameterized List<ImageInfo> type lets Moshi build a list adapter that reads every
   * element as an ImageInfo.
   */
  private val nullableListOfImageInfoAdapter: JsonAdapter<List<SubdistrictPhotoListResp.ImageInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubdistrictPhotoListResp.ImageInfo::class.java), emptySet(),
      "imageList")

  /**
   * 46 = 21 for the prefix + 24 for "SubdistrictPhotoListResp" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SubdistrictPhotoListResp").append(')')
  }

  override fun fromJson(reader: JsonReader): SubdistrictPhotoListResp {
    var imageList: List<SubdistrictPhotoListResp.ImageInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageList = nullableListOfImageInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubdistrictPhotoListResp(
        imageList = imageList
    )
  }

  /**
   * Only a null response object is rejected. A null imageList is passed on and written as a null
   * value under image_list.
   */
  override fun toJson(writer: JsonWriter, SubdistrictPhotoListResp: SubdistrictPhotoListResp?) {
    if (SubdistrictPhotoListResp == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_list")
    nullableListOfImageInfoAdapter.toJson(writer, SubdistrictPhotoListResp.imageList)
    writer.endObject()
  }
}
