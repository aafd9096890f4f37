/*
 * Converts between JSON objects and KdyHouseDetail.Image. fromJson reads the keys imageId, isMain,
 * type and url as nullable strings and skips any other key, and toJson writes the same four keys
 * back in that order. All four values pass through one String adapter taken from the Moshi
 * instance, and the constructor is always called directly because no defaults mask is kept.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [KdyHouseDetail.Image].
 */
class KdyHouseDetail_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<KdyHouseDetail.Image>() {

    /**
     * The indexes of these names are what selectName returns in fromJson, so reordering them would
     * route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageId",
        "isMain",
        "type",
        "url",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageId")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "KdyHouseDetail.Image" + ")"

    /**
     * No key is required: an absent key leaves null and a repeated key keeps its last value.
     * isMain is read as a string, so a JSON number there is taken as its text, but a JSON boolean
     * makes the String adapter throw JsonDataException.
     */
    override fun fromJson(reader: JsonReader): KdyHouseDetail.Image {
        reader.beginObject()
        var imageId: String? = null
        var isMain: String? = null
        var type: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageId = nullableStringAdapter.fromJson(reader)
                1 -> isMain = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KdyHouseDetail.Image(
            imageId = imageId,
            isMain = isMain,
            type = type,
            url = url,
        )
    }

    /**
     * Throws on a null image, like the other adapters, and otherwise emits all four names even
     * when their values are null.
     */
    override fun toJson(writer: JsonWriter, image: KdyHouseDetail.Image?) {
        if (image == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, image.imageId)
        writer.name("isMain")
        nullableStringAdapter.toJson(writer, image.isMain)
        writer.name("type")
        nullableStringAdapter.toJson(writer, image.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, image.url)
        writer.endObject()
    }
}
