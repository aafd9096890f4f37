/*
 * Converts IndexMainResp to and from a JSON object holding five string values and one nested
 * select_info object. The strings share one nullable-String adapter, while select_info goes to
 * Moshi's adapter for IndexMainSelectInfo. That adapter in turn reads location and guess_like
 * objects, so one call here can read three levels of nesting. fromJson collects the values in any
 * order and builds the object once the JSON object closes, and toJson writes the six names back in
 * the order of options.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndexMainRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndexMainResp>() {
    /**
     * Index 5, select_info, is the only position read with the nested adapter; the other five are
     * strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_demand_page",
            "show_demand_float", "quick_login", "lottery_url", "menu_show", "select_info")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "showDemandPage")
    /**
     * This adapter is looked up from Moshi once, when this adapter is built, and reused for every
     * read and write.
     */
    private val nullableIndexMainSelectInfoAdapter: JsonAdapter<IndexMainSelectInfo?> =
            moshi.adapter(IndexMainSelectInfo::class.java, emptySet(), "selectInfo")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("IndexMainResp").append(')')
    }

    override fun fromJson(reader: JsonReader): IndexMainResp {
        var showDemandPage: String? = null
        var showDemandFloat: String? = null
        var quickLogin: String? = null
        var lotteryUrl: String? = null
        var menuShow: String? = null
        var selectInfo: IndexMainSelectInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Flag-like values such as show_demand_page are kept as strings. A JSON boolean
                // here makes the string adapter fail, because it accepts only strings and numbers.
                0 -> showDemandPage = nullableStringAdapter.fromJson(reader)
                1 -> showDemandFloat = nullableStringAdapter.fromJson(reader)
                2 -> quickLogin = nullableStringAdapter.fromJson(reader)
                3 -> lotteryUrl = nullableStringAdapter.fromJson(reader)
                4 -> menuShow = nullableStringAdapter.fromJson(reader)
                // The nested adapter consumes the whole select_info object, so the loop resumes at
                // the next name of this object.
                5 -> selectInfo = nullableIndexMainSelectInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IndexMainResp(
            showDemandPage = showDemandPage,
            showDemandFloat = showDemandFloat,
            quickLogin = quickLogin,
            lotteryUrl = lotteryUrl,
            menuShow = menuShow,
            selectInfo = selectInfo
        )
    }

    /**
     * Only a null top-level value triggers this throw. A null selectInfo is passed to the nested
     * adapter instead.
     */
    override fun toJson(writer: JsonWriter, value_: IndexMainResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_demand_page")
        nullableStringAdapter.toJson(writer, value_.showDemandPage)
        writer.name("show_demand_float")
        nullableStringAdapter.toJson(writer, value_.showDemandFloat)
        writer.name("quick_login")
        nullableStringAdapter.toJson(writer, value_.quickLogin)
        writer.name("lottery_url")
        nullableStringAdapter.toJson(writer, value_.lotteryUrl)
        writer.name("menu_show")
        nullableStringAdapter.toJson(writer, value_.menuShow)
        writer.name("select_info")
        // The nested object is written through the same adapter used for reading, so location and
        // guess_like stay under select_info.
        nullableIndexMainSelectInfoAdapter.toJson(writer, value_.selectInfo)
        writer.endObject()
    }
}
