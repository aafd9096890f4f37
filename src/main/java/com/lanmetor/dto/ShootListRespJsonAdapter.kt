package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2

import oe.m0_2

/**
 * Each of the three keys has its own adapter. Absent keys leave the matching property null.
 */
class ShootListRespJsonAdapter (moshi: v_2) : h_2<ShootListResp>() {
    private val options: m_2.b_2
    private val nullableGuessLikeAdapter: h_2<ShootListResp.GuessLike?>
    private val nullableHouseListAdapter: h_2<ShootListResp.HouseList?>
    private val nullableListOfShootListAdapter: h_2<List<ShootListResp.ShootList>?>
 
    init {
        val options = m_2.b_2.a("guess_like", "house_list", "shoot_list")
        this.options = options
        val emptySet = m0_2.d()
        nullableGuessLikeAdapter = moshi.f(ShootListResp.GuessLike::class.java, emptySet,"guessLike")
        val emptySet1 = m0_2.d()
        nullableHouseListAdapter = moshi.f(ShootListResp.HouseList::class.java, emptySet1,"houseList")
        // MutableList and List share java.util.List as their class, so this type matches the
        // List<ShootList> property.
        val eh = y_2.j(MutableList::class.java, ShootListResp.ShootList::class.java)
        val emptySet2 = m0_2.d()
        nullableListOfShootListAdapter = moshi.f(eh, emptySet2,"shootList")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp)"
    }
 
    override fun fromJson(reader: m_2): ShootListResp {
        reader.c()
        var guessLike: ShootListResp.GuessLike? = null
        var houseList: ShootListResp.HouseList? = null
        var shootList: List<ShootListResp.ShootList>? = null
        while (reader.k()) {
            // Branch numbers are positions in options: 0 is guess_like, 1 is house_list, 2 is
            // shoot_list. A repeated key keeps its last value.
            when (reader.c0(options)) {
                -1 -> {
                    reader.m0()
                    reader.p0()
                }
                0 -> guessLike = nullableGuessLikeAdapter.fromJson(reader)
                1 -> houseList = nullableHouseListAdapter.fromJson(reader)
                2 -> shootList = nullableListOfShootListAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ShootListResp(
            guessLike = guessLike,
            houseList = houseList,
            shootList = shootList
        )
    }
 
    override fun toJson(writer: s_2, value: ShootListResp?) {
        if (value == null) {
            // Only a null ShootListResp itself is rejected. Null properties inside it go through
            // the nullable adapters below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("guess_like")
        nullableGuessLikeAdapter.toJson(writer, value.guessLike)
        writer.v("house_list")
        nullableHouseListAdapter.toJson(writer, value.houseList)
        writer.v("shoot_list")
        nullableListOfShootListAdapter.toJson(writer, value.shootList)
        writer.f()
    }
}
