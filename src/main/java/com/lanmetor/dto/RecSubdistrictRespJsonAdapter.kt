/*
 * Converts RecSubdistrictResp to and from a JSON object keyed "sub_cnt", "sub_list" and
 * "total_cnt". Both counts share one nullable Int adapter. The list of Sub entries goes through an
 * adapter Moshi resolves for List<RecSubdistrictResp.Sub>, so each entry is handled by whichever
 * adapter Moshi holds for Sub. Every field is optional: reading leaves absent keys null, and
 * writing emits the three keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RecSubdistrictRespJsonAdapter(moshi: Moshi) : JsonAdapter<RecSubdistrictResp>() {

    /**
     * This order fixes the indices matched in fromJson: 0 is sub_cnt, 1 is sub_list and 2 is
     * total_cnt.
     */
    private val options: Options = Options.of("sub_cnt", "sub_list", "total_cnt")

    /**
     * The boxed Int type lets a JSON null become a Kotlin null instead of failing. The same
     * adapter is reused for sub_cnt and total_cnt.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(), "subCnt"
    )

    private val nullableListOfSubAdapter: JsonAdapter<List<RecSubdistrictResp.Sub>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecSubdistrictResp.Sub::class.java
            ), emptySet(), "subList"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecSubdistrictResp? {
        var subCnt: Int? = null
        var subList: List<RecSubdistrictResp.Sub>? = null
        var totalCnt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"total_cnt":5,"x":true} sets totalCnt to 5, skips x, and leaves subCnt and
            // subList null.
            when (reader.selectName(options)) {
                0 -> subCnt = nullableIntAdapter.fromJson(reader)
                1 -> subList = nullableListOfSubAdapter.fromJson(reader)
                2 -> totalCnt = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecSubdistrictResp(
            subCnt,
            subList,
            totalCnt
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RecSubdistrictResp?) {
        // Only a null root value is rejected here; null fields inside it are passed on to the
        // field adapters.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Whether a key with a null value appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("sub_cnt")
        nullableIntAdapter.toJson(writer, value_.subCnt)
        writer.name("sub_list")
        nullableListOfSubAdapter.toJson(writer, value_.subList)
        writer.name("total_cnt")
        nullableIntAdapter.toJson(writer, value_.totalCnt)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 18 + 1 = 40 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RecSubdistrictResp")
                .append(')')
        }
    }
}
