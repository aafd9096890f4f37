/*
 * Converts CollectedAgentListResp to and from a JSON object with a single key, perator_list, that
 * holds an array of Operator objects. The list adapter is obtained from Moshi for the
 * parameterized List type, so each element is handled by whatever adapter Moshi supplies for
 * Operator. A missing key leaves the list null, and other keys are skipped.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectedAgentListRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CollectedAgentListResp>() {
    /**
     * The same perator_list spelling is used for reading and writing, so both places must change
     * together to keep round trips intact.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("perator_list")

    private val nullableListOfOperatorAdapter: JsonAdapter<List<CollectedAgentListResp.Operator>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            CollectedAgentListResp.Operator::class.java), emptySet(), "operatorList")

    override fun toString(): String {
        // 44 = 21 + 22 + 1, the exact length of the produced string.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("CollectedAgentListResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CollectedAgentListResp {
        var operatorList: List<CollectedAgentListResp.Operator>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> operatorList = nullableListOfOperatorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectedAgentListResp(
                operatorList = operatorList
        )
    }

    override fun toJson(writer: JsonWriter, resp: CollectedAgentListResp?) {
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("perator_list")
        nullableListOfOperatorAdapter.toJson(writer, resp.operatorList)
        writer.endObject()
    }
}
