package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import ib.c_2

import java.lang.reflect.Constructor

import oe.m0_2

class SubwayRespJsonAdapter(moshi: v_2) : h_2<SubwayResp>() {
    @Volatile
    private var constructorRef: Constructor<SubwayResp>? = null

    /**
     * Index order here is both the branch order in fromJson and the bit order in mask0: fid is 1,
     * lon 4, lat 5, subway_pinyin 6.
     */
    private val options = m_2.b_2.a("id", "fid", "name", "area_id", "lon", "lat", "subway_pinyin")

    private val stringAdapter: h_2<String> = moshi.f(
        String::class.java, m0_2.d(), "id")

    private val nullableStringAdapter: h_2<String?> = moshi.f(
        String::class.java, m0_2.d(), "fid")

    override fun toString(): String = "GeneratedJsonAdapter(SubwayResp)"

    override fun fromJson(reader: m_2): SubwayResp {
        reader.c()
        var id: String? = null
        var fid: String? = null
        var name: String? = null
        var areaId: String? = null
        var lon: String? = null
        var lat: String? = null
        var subwayPinyin: String? = null
        // Starts with every bit set; reading an optional key clears its bit even when the value is
        // null, so an explicit null replaces the default.
        var mask0 = -1
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw c_2.u("id", "id", reader)
                1 -> {
                    fid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw c_2.u("name", "name", reader)
                3 -> areaId = stringAdapter.fromJson(reader) ?: throw c_2.u("areaId", "area_id", reader)
                4 -> {
                    lon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    subwayPinyin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.e()
        // Every optional field was read: call the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xffffff8d.toInt()) {
            // 0xffffff8d is -1 with bits 1, 4, 5 and 6 cleared (0x72). Missing only lon leaves bit
            // 4 set, giving 0xffffff9d, so the reflective branch runs.
            SubwayResp(
                id = id ?: throw c_2.m("id", "id", reader),
                fid = fid,
                name = name ?: throw c_2.m("name", "name", reader),
                areaId = areaId ?: throw c_2.m("areaId", "area_id", reader),
                lon = lon,
                lat = lat,
                subwayPinyin = subwayPinyin
            )
        } else {
            // The constructor is cached after the first lookup, and @Volatile lets other threads
            // see the stored reference. Its signature is the seven Strings, then the Int mask,
            // then a trailing argument passed as null.
            val localConstructor: Constructor<SubwayResp> = this.constructorRef ?:
                SubwayResp::class.java.getDeclaredConstructor(*arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    `c_2`.c
                )).also {
                    this.constructorRef = it
                }
            // Set bits in mask0 tell Kotlin's default-argument constructor which optional
            // parameters take their declared defaults.
            localConstructor.newInstance(
                id ?: throw c_2.m("id", "id", reader),
                fid,
                name ?: throw c_2.m("name", "name", reader),
                areaId ?: throw c_2.m("areaId", "area_id", reader),
                lon,
                lat,
                subwayPinyin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: s_2, value_: SubwayResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("id")
        stringAdapter.toJson(writer, value_.id)
        writer.v("fid")
        nullableStringAdapter.toJson(writer, value_.fid)
        writer.v("name")
        stringAdapter.toJson(writer, value_.name)
        writer.v("area_id")
        stringAdapter.toJson(writer, value_.areaId)
        writer.v("lon")
        nullableStringAdapter.toJson(writer, value_.lon)
        writer.v("lat")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.v("subway_pinyin")
        nullableStringAdapter.toJson(writer, value_.subwayPinyin)
        writer.f()
    }
}
