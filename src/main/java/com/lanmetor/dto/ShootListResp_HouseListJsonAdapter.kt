package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import oe.m0_2

class ShootListResp_HouseListJsonAdapter (moshi: v_2) : h_2<ShootListResp.HouseList>() {
    private val options: m_2.b_2
    private val nullableListOfHouseAdapter: h_2<List<ShootListResp.House>?>
 
    init {
        // Both keys hold lists of House, so one list adapter serves both "good" and "new".
        val options = m_2.b_2.a("good", "new")
        this.options = options
        val eh = y_2.j(List::class.java, ShootListResp.House::class.java)
        val emptySet = m0_2.d()
        nullableListOfHouseAdapter = moshi.f(eh, emptySet,"good")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(ShootListResp.HouseList)"
 
    override fun fromJson(reader: m_2): ShootListResp.HouseList {
        reader.c()
        var good: List<ShootListResp.House>? = null
        var new: List<ShootListResp.House>? = null
        while (reader.k()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }

                0 -> good = nullableListOfHouseAdapter.fromJson(reader)
                // Key "new" is held in the local new and stored as aNew. toJson writes aNew back
                // under "new".
                1 -> new = nullableListOfHouseAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp.HouseList(good = good, aNew = new)
    }
 
    override fun toJson(writer: s_2, value: ShootListResp.HouseList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("good")
        nullableListOfHouseAdapter.toJson(writer, value.good)
        writer.v("new")
        nullableListOfHouseAdapter.toJson(writer, value.aNew)
        writer.f()
    }
}
