/*
 * Reads and writes ImDetailInfoResp.ImInfoResp as a JSON object of seven named values. Six of them
 * go through one shared nullable-String adapter, and know_area goes through a nullable
 * List<String> adapter built from a parameterized type. fromJson fills local variables in whatever
 * order the names arrive and builds the object once the JSON object ends. toJson writes the seven
 * names back in the order of options, unknown names are skipped, and missing names leave their
 * property null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImDetailInfoResp_ImInfoRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImDetailInfoResp.ImInfoResp>() {
    /**
     * Positions 0 to 6 match the when branches below; "last_7_service_cnt" reaches last7ServiceCnt
     * only through its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickname",
            "last_7_service_cnt", "done_years", "head_portrait", "hire_way_cnt", "agent_score",
            "know_area")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nickname")
    /**
     * Types.newParameterizedType keeps the String element type, which a bare List::class.java
     * would lose to erasure, so Moshi picks an adapter that reads each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "knowArea")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ImDetailInfoResp.ImInfoResp").append(')')
    }

    /**
     * Each value but know_area, a list of strings, is read as a nullable string, so JSON null
     * gives null and a JSON number is taken in its string form.
     */
    override fun fromJson(reader: JsonReader): ImDetailInfoResp.ImInfoResp {
        // Every local starts as null, so a name absent from the JSON leaves its property null
        // rather than causing a failure.
        var nickname: String? = null
        var last7ServiceCnt: String? = null
        var doneYears: String? = null
        var headPortrait: String? = null
        var hireWayCnt: String? = null
        var agentScore: String? = null
        var knowArea: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nickname = nullableStringAdapter.fromJson(reader)
                1 -> last7ServiceCnt = nullableStringAdapter.fromJson(reader)
                2 -> doneYears = nullableStringAdapter.fromJson(reader)
                3 -> headPortrait = nullableStringAdapter.fromJson(reader)
                4 -> hireWayCnt = nullableStringAdapter.fromJson(reader)
                5 -> agentScore = nullableStringAdapter.fromJson(reader)
                // A JSON array of strings becomes the list, and a JSON null gives null.
                6 -> knowArea = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader to be at the closing brace. The loop guarantees this by
        // exiting only when hasNext is false.
        reader.endObject()
        return ImDetailInfoResp.ImInfoResp(
            nickname = nickname,
            last7ServiceCnt = last7ServiceCnt,
            doneYears = doneYears,
            headPortrait = headPortrait,
            hireWayCnt = hireWayCnt,
            agentScore = agentScore,
            knowArea = knowArea
        )
    }

    /**
     * The throw covers only a null top-level value. Null properties are passed to the nested
     * adapters, which write them as null.
     */
    override fun toJson(writer: JsonWriter, value_: ImDetailInfoResp.ImInfoResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("last_7_service_cnt")
        nullableStringAdapter.toJson(writer, value_.last7ServiceCnt)
        writer.name("done_years")
        nullableStringAdapter.toJson(writer, value_.doneYears)
        writer.name("head_portrait")
        nullableStringAdapter.toJson(writer, value_.headPortrait)
        writer.name("hire_way_cnt")
        nullableStringAdapter.toJson(writer, value_.hireWayCnt)
        writer.name("agent_score")
        nullableStringAdapter.toJson(writer, value_.agentScore)
        writer.name("know_area")
        // The list is written as a JSON array, or as null, through the same adapter used for
        // reading.
        nullableListOfStringAdapter.toJson(writer, value_.knowArea)
        writer.endObject()
    }
}
