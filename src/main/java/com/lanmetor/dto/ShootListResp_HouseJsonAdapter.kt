package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2

import oe.m0_2

/**
 * houseId, areaId and text share the String adapter. houseVideo and otherInfo each use their own
 * nested-type adapter.
 */
class ShootListResp_HouseJsonAdapter (moshi: v_2) : h_2<ShootListResp.House>() {
    private val options: m_2.b_2
    private val nullableStringAdapter: h_2<String?>
    private val nullableHouseVideoAdapter: h_2<ShootListResp.HouseVideo?>
    private val nullableOtherInfoAdapter: h_2<ShootListResp.OtherInfo?>
 
    init {
        // Positions here are the branch numbers in fromJson. text is 4 and reuses the String
        // adapter, not the one for otherInfo.
        val options = m_2.b_2.a("house_id", "area_id", "house_video",
            "other_info", "text")
        this.options = options
        val emptySet = m0_2.d()
        nullableStringAdapter = moshi.f(String::class.java,emptySet,"houseId")
        val emptySet1 = m0_2.d()
        nullableHouseVideoAdapter = moshi.f(ShootListResp.HouseVideo::class.java,emptySet1,"houseVideo")
        val emptySet2 = m0_2.d()
        nullableOtherInfoAdapter = moshi.f(ShootListResp.OtherInfo::class.java,emptySet2,"otherInfo")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp.House)"
    }
 
    /**
     * Every property starts null and stays null when its key is absent, so no key is required.
     */
    override fun fromJson(reader: m_2): ShootListResp.House {
        reader.c()
        var houseId: String? = null
        var areaId: String? = null
        var houseVideo: ShootListResp.HouseVideo? = null
        var otherInfo: ShootListResp.OtherInfo? = null
        var text: String? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> houseId = nullableStringAdapter.fromJson(reader)

                1 -> areaId = nullableStringAdapter.fromJson(reader)

                2 -> houseVideo = nullableHouseVideoAdapter.fromJson(reader)

                3 -> otherInfo = nullableOtherInfoAdapter.fromJson(reader)

                4 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp.House(
            houseId = houseId,
            areaId = areaId,
            houseVideo = houseVideo,
            otherInfo = otherInfo,
            text = text
        )
    }
 
    override fun toJson(writer: s_2, value: ShootListResp.House?) {
        if (value == null) {
            // A null House is rejected here. Pass only non-null values, or wrap the adapter as the
            // message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("house_id")
        nullableStringAdapter.toJson(writer, value.houseId)
        writer.v("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.v("house_video")
        nullableHouseVideoAdapter.toJson(writer, value.houseVideo)
        writer.v("other_info")
        nullableOtherInfoAdapter.toJson(writer, value.otherInfo)
        writer.v("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.f()
    }
}
