package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

class ShootListResp_HouseVideoJsonAdapter (moshi: v_2) : h_2<ShootListResp.HouseVideo>() {
    private val options: m_2.b_2
    private val nullableStringAdapter: h_2<String?>
 
    init {
        // All four values, including height and width, are read as strings and passed through
        // unconverted. One String adapter serves all four.
        val options = m_2.b_2.a("video_cover_url", "video_height", "video_url", "video_width")
        this.options = options
        val emptySet = m0_2.d()
        nullableStringAdapter = moshi.f(String::class.java,emptySet,"videoCoverUrl")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(ShootListResp.HouseVideo)"
 
    override fun fromJson(reader: m_2): ShootListResp.HouseVideo {
        reader.c()
        var videoCoverUrl: String? = null
        var videoHeight: String? = null
        var videoUrl: String? = null
        var videoWidth: String? = null
        while (reader.k()) {
            // Branch numbers are positions in options above. The -1 branch is the one that no
            // listed name uses.
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> videoCoverUrl = nullableStringAdapter.fromJson(reader)
                1 -> videoHeight = nullableStringAdapter.fromJson(reader)
                2 -> videoUrl = nullableStringAdapter.fromJson(reader)
                3 -> videoWidth = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp.HouseVideo(
            videoCoverUrl = videoCoverUrl,
            videoHeight = videoHeight,
            videoUrl = videoUrl,
            videoWidth = videoWidth
        )
    }
 
    override fun toJson(writer: s_2, value: ShootListResp.HouseVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Write order matches options. Reading matches by name, so this order only affects the
        // output layout.
        writer.v("video_cover_url")
        nullableStringAdapter.toJson(writer, value.videoCoverUrl)
        writer.v("video_height")
        nullableStringAdapter.toJson(writer, value.videoHeight)
        writer.v("video_url")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.v("video_width")
        nullableStringAdapter.toJson(writer, value.videoWidth)
        writer.f()
    }
}
