/*
 * Converts SaveUserInfoResp to and from a JSON object whose key "show_head_url" maps to the
 * headPortrait property. Reading records in a bit mask whether the key appeared. If it did, the
 * primary constructor receives the value read. If it did not, the Kotlin defaults constructor is
 * found by reflection, cached, and told to use the property's default. Writing always emits the
 * key.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SaveUserInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<SaveUserInfoResp>() {

    @Volatile
    private var constructorRef: Constructor<SaveUserInfoResp>? = null

    private val options: Options = Options.of("show_head_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "headPortrait"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SaveUserInfoResp? {
        var headPortrait: String? = null
        // All bits set means every parameter still takes its default; bit 0 stands for
        // headPortrait.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headPortrait = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 (0xFFFFFFFF) into -2 (0xFFFFFFFE), which the check
                    // below treats as present. A JSON null also clears the bit, so an explicit
                    // null goes to the primary constructor instead of being replaced by the
                    // default.
                    mask0 = mask0 and 0x0000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Field was present: call the primary constructor; otherwise let the
        // synthetic defaults constructor fill in the missing value.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return SaveUserInfoResp(
                headPortrait
            )
        }
        val localResult: Constructor<SaveUserInfoResp>? = this.constructorRef
        if (localResult == null) {
            // The looked-up signature is the String parameter, the int mask and the marker type.
            // getDeclaredConstructor throws if no such constructor exists.
            val c: Constructor<SaveUserInfoResp>? =
                SaveUserInfoResp::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = c
            // Bit 0 is still set at this point, telling the constructor to substitute the default
            // for headPortrait. The trailing null fills the marker slot.
            return c?.newInstance(
                headPortrait,
                mask0, null
            )
        } else {
            return localResult.newInstance(
                headPortrait,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, resp: SaveUserInfoResp?) {
        if (resp == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("show_head_url")
        nullableStringAdapter.toJson(writer, resp.headPortrait)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 16 + 1 = 38 characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("SaveUserInfoResp")
                .append(')')
        }
    }
}
