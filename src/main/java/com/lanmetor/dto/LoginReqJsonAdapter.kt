/*
 * Converts a login request between JSON and LoginReq, with four string fields under the keys
 * mobile, smsCode, token and register_entrance. fromJson records in a bit mask which keys
 * appeared. When all four keys are present it calls the constructor directly. Otherwise it falls
 * back to a cached reflective constructor that takes the mask, so fields that are absent get their
 * declared defaults instead of null. toJson writes all four keys in a fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginReqJsonAdapter(moshi: Moshi) : JsonAdapter<LoginReq>() {
    @Volatile
    private var constructorRef: Constructor<LoginReq>? = null
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("mobile", "smsCode",
            "token", "register_entrance"))
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "mobile")

    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("LoginReq").append(')').toString()

    override fun fromJson(reader: JsonReader): LoginReq {
        var mobile: String? = null
        var smsCode: String? = null
        var token: String? = null
        var entrance: String? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    mobile = (this.nullableStringAdapter.fromJson(reader))
                    // A key that is present but holds null still clears its bit, so null is passed
                    // through as a real value rather than replaced by the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    smsCode = (this.nullableStringAdapter.fromJson(reader))
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    token = (this.nullableStringAdapter.fromJson(reader))
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    entrance = (this.nullableStringAdapter.fromJson(reader))
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 with every bit set. Clearing bits 0 to 3 leaves ...11110000, which
        // is -16, so this test means all four keys were present.
        if (mask0 == -16) {
            return LoginReq(mobile, smsCode, token, entrance)
        }
        // Missing properties keep the constructor's default values.
        val localConstructor: Constructor<LoginReq> = this.constructorRef
                ?: LoginReq::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON holding only mobile and token clears bits 0 and 2, leaving a mask of -6.
        // The constructor then gets mask -6 and a null marker, and substitutes defaults for
        // smsCode and entrance.
        return localConstructor.newInstance(mobile, smsCode, token, entrance, mask0, null)
    }

    override fun toJson(writer: JsonWriter, req: LoginReq?) {
        // Throws on a null request rather than writing JSON null; use nullSafe() for nullable
        // output.
        if (req == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        this.nullableStringAdapter.toJson(writer, req.mobile)
        writer.name("smsCode")
        this.nullableStringAdapter.toJson(writer, req.smsCode)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, req.token)
        writer.name("register_entrance")
        // The entrance property is written under the key register_entrance, matching index 3 of
        // options.
        this.nullableStringAdapter.toJson(writer, req.entrance)
        writer.endObject()
    }
}
