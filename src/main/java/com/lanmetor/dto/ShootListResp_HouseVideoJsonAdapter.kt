/*
 * Converts between ShootListResp.HouseVideo and a JSON object with four keys: video_cover_url,
 * video_height, video_url and video_width. All four are read and written as nullable strings
 * through one shared String adapter. fromJson fills a local per recognised key, skips others, and
 * constructs HouseVideo by named arguments. toJson writes the four keys back in options order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class ShootListResp_HouseVideoJsonAdapter (moshi: Moshi) : JsonAdapter<ShootListResp.HouseVideo>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
 
    init {
        val options = JsonReader.Options.of("video_cover_url", "video_height", "video_url", "video_width")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // The sizes are also held as strings, so one String? adapter covers all four keys.
        nullableStringAdapter = moshi.adapter(String::class.java,emptySet,"videoCoverUrl")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(ShootListResp.HouseVideo)"
 
    override fun fromJson(reader: JsonReader): ShootListResp.HouseVideo {
        reader.beginObject()
        var videoCoverUrl: String? = null
        var videoHeight: String? = null
        var videoUrl: String? = null
        var videoWidth: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> videoCoverUrl = nullableStringAdapter.fromJson(reader)
                // The String adapter reads via nextString, which also accepts JSON numbers. A
                // height of 720 is therefore stored as the string "720".
                1 -> videoHeight = nullableStringAdapter.fromJson(reader)
                2 -> videoUrl = nullableStringAdapter.fromJson(reader)
                // Missing or null keys leave their property null, and a repeated key keeps its
                // last value.
                3 -> videoWidth = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShootListResp.HouseVideo(
            videoCoverUrl = videoCoverUrl,
            videoHeight = videoHeight,
            videoUrl = videoUrl,
            videoWidth = videoWidth
        )
    }
 
    override fun toJson(writer: JsonWriter, value: ShootListResp.HouseVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_cover_url")
        nullableStringAdapter.toJson(writer, value.videoCoverUrl)
        writer.name("video_height")
        // Sizes are written back as JSON strings, so a numeric 720 read earlier comes out as
        // "720".
        nullableStringAdapter.toJson(writer, value.videoHeight)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("video_width")
        nullableStringAdapter.toJson(writer, value.videoWidth)
        writer.endObject()
    }
}
