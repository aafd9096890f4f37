/*
 * Converts between a JSON object and ShootListResp.OtherInfo in both directions. At construction a
 * Moshi instance supplies a boxed Long, a String and an Int adapter, and fromJson and toJson send
 * each of the seven fields through one of them. The options table maps JSON names to fields.
 * Reading accepts keys in any order and leaves absent ones null, while writing emits the names in
 * one fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShootListResp_OtherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShootListResp.OtherInfo>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * operator_id through 6 for has_card, so inserting or reordering a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operator_id", "operator_nickname", "score",
            "shoot_time", "tenant_name", "text", "has_card")

    /**
     * javaObjectType requests the boxed java.lang.Long, so a JSON null can come back as null; the
     * trailing name only labels the property in Moshi's lookup errors.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "operatorId")

    /**
     * This one instance serves all five String fields, though it names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "operatorNickname")

    /**
     * The boxed Integer type lets has_card hold null as well as a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "hasCard")

    /**
     * Capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ShootListResp.OtherInfo").append(')') }

    override fun fromJson(reader: JsonReader): ShootListResp.OtherInfo {
        reader.beginObject()
        var operatorId: Long? = null
        var operatorNickname: String? = null
        var score: String? = null
        var shootTime: String? = null
        var tenantName: String? = null
        var text: String? = null
        var hasCard: Int? = null
        // A key seen twice keeps its last value, and a key never seen stays null, which cannot be
        // told apart from an explicit JSON null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName has to run first;
                    // skipValue then discards the whole value, nested objects included.
                    reader.skipValue()
                }
                0 -> operatorId = nullableLongAdapter.fromJson(reader)
                1 -> operatorNickname = nullableStringAdapter.fromJson(reader)
                2 -> score = nullableStringAdapter.fromJson(reader)
                3 -> shootTime = nullableStringAdapter.fromJson(reader)
                4 -> tenantName = nullableStringAdapter.fromJson(reader)
                5 -> text = nullableStringAdapter.fromJson(reader)
                6 -> hasCard = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so even {} yields an OtherInfo with every field null.
        return ShootListResp.OtherInfo(
            operatorId = operatorId,
            operatorNickname = operatorNickname,
            score = score,
            shootTime = shootTime,
            tenantName = tenantName,
            text = text,
            hasCard = hasCard
        )
    }

    override fun toJson(writer: JsonWriter, value: ShootListResp.OtherInfo?) {
        // A null value is refused here rather than written as JSON null; wrapping the adapter with
        // nullSafe() provides that behaviour.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; with serializeNulls off, JsonWriter
        // drops such a name together with the null.
        writer.name("operator_id")
        nullableLongAdapter.toJson(writer, value.operatorId)
        writer.name("operator_nickname")
        nullableStringAdapter.toJson(writer, value.operatorNickname)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)
        writer.name("shoot_time")
        nullableStringAdapter.toJson(writer, value.shootTime)
        writer.name("tenant_name")
        nullableStringAdapter.toJson(writer, value.tenantName)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("has_card")
        nullableIntAdapter.toJson(writer, value.hasCard)
        writer.endObject()
    }
}
