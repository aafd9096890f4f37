/*
 * Reads and writes one sublet list entry as a MySubletListItemResp with nine keys. check_status is
 * the only numeric one, and the other eight are strings. fromJson fills nine nullable locals while
 * walking the object and constructs the item once endObject succeeds. No key is required and
 * unknown keys are skipped. toJson emits all nine keys in the order of the options list, routing
 * check_status through the Int adapter and the rest through the String adapter.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MySubletListItemRespJsonAdapter(moshi: Moshi) : JsonAdapter<MySubletListItemResp>() {
    /**
     * The branch indices in fromJson follow this order: 0 is check_status and 8 is qr_code_url.
     * Adding a key in the middle shifts every index after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("check_status",
            "hire_way", "id", "img_url", "month_rent", "refuse_reason",
            "short_describe", "subdistrict_name", "qr_code_url"))
    /**
     * javaObjectType requests the boxed Integer type, so the adapter works with a nullable Int and
     * a missing check_status stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet<Annotation>(), "checkStatus")
    /**
     * This one String adapter handles all eight string keys; hireWay only names the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "hireWay")

    override fun toString(): String = StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("MySubletListItemResp").append(')').toString()

    override fun fromJson(reader: JsonReader): MySubletListItemResp {
        var checkStatus: Int? = null
        var hireWay: String? = null
        var id: String? = null
        var imgUrl: String? = null
        var monthRent: String? = null
        var refuseReason: String? = null
        var shortDescribe: String? = null
        var subdistrictName: String? = null
        var qrCodeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // check_status must be an integer that fits in an Int; a fractional or
                // out-of-range number makes reading fail.
                0 -> checkStatus = (this.nullableIntAdapter.fromJson(reader))
                1 -> hireWay = (this.nullableStringAdapter.fromJson(reader))
                2 -> id = (this.nullableStringAdapter.fromJson(reader))
                3 -> imgUrl = (this.nullableStringAdapter.fromJson(reader))
                4 -> monthRent = (this.nullableStringAdapter.fromJson(reader))
                5 -> refuseReason = (this.nullableStringAdapter.fromJson(reader))
                6 -> shortDescribe = (this.nullableStringAdapter.fromJson(reader))
                7 -> subdistrictName = (this.nullableStringAdapter.fromJson(reader))
                8 -> qrCodeUrl = (this.nullableStringAdapter.fromJson(reader))
                -1 -> {
                    // Skipping the name and then the value of an unlisted key keeps the reader
                    // aligned for the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments follow the constructor's parameter order, which also matches the order of
        // options.
        return MySubletListItemResp(checkStatus, hireWay, id, imgUrl, monthRent, refuseReason,
                shortDescribe, subdistrictName, qrCodeUrl)
    }

    override fun toJson(writer: JsonWriter, resp: MySubletListItemResp?) {
        // Writing a null item throws here instead of emitting JSON null; nullSafe() gives the
        // nullable behavior.
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("check_status")
        // check_status is written through the Int adapter, so it is a JSON number, or null when
        // the field is null.
        this.nullableIntAdapter.toJson(writer, resp.checkStatus)
        writer.name("hire_way")
        this.nullableStringAdapter.toJson(writer, resp.hireWay)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, resp.id)
        writer.name("img_url")
        this.nullableStringAdapter.toJson(writer, resp.imgUrl)
        writer.name("month_rent")
        this.nullableStringAdapter.toJson(writer, resp.monthRent)
        writer.name("refuse_reason")
        this.nullableStringAdapter.toJson(writer, resp.refuseReason)
        writer.name("short_describe")
        this.nullableStringAdapter.toJson(writer, resp.shortDescribe)
        writer.name("subdistrict_name")
        this.nullableStringAdapter.toJson(writer, resp.subdistrictName)
        writer.name("qr_code_url")
        this.nullableStringAdapter.toJson(writer, resp.qrCodeUrl)
        writer.endObject()
    }
}
