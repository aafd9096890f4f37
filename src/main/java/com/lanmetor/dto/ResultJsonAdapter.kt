/*
 * Reads and writes the generic envelope Result<T> as a JSON object with "code", "msg" and
 * "result". The caller supplies the concrete type argument for T in types. The payload under
 * "result" goes to the adapter Moshi resolves for that type, while code and msg use plain Int and
 * String adapters. When reading, code and msg are required, but result may be absent or null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

/**
 * <h3>带泛型类型 JsonAdapter 的实现</h3>
 *
 * @see Result
 */
class ResultJsonAdapter<T>(
    moshi: Moshi, types: Array<(Type)>
) : JsonAdapter<Result<T?>>() {

    init {
        // Exactly one type is needed, the argument for T. types[0] is read below only after this
        // check passes.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: Options = Options.of("code", "msg", "result")

    /**
     * In Kotlin, Int::class.java is the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "msg")


    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "result")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Result<T?>? {
        var code: Int? = null
        var msg: String? = null
        var result: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // Each check right after a read turns a null value into an unexpectedNull
                    // error that names the field.
                    if (code == null) throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader)
                    if (msg == null) throw Util.unexpectedNull("msg", "msg", reader)
                }
                // The payload is parsed as whatever type types[0] names, for example a
                // RongCloudTokenResp object when that class was supplied.
                2 -> result = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent code or msg key is still null here and fails with missingProperty. So
        // {"result":1} throws, while {"code":0,"msg":"ok"} yields a Result with a null result.
        return Result(
            code
                ?: throw Util.missingProperty("code", "code", reader),
            msg ?: throw Util.missingProperty("msg", "msg", reader),
            result
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Result<T?>?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("result")
        nullableTNullableAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 6 + 1 = 28 characters.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Result")
                .append(')')
        }
    }
}
