/*
 * Moshi @FromJson converter that yields a String for any JSON token. Objects and arrays are read
 * whole and stringified, null stays null, booleans become "true" or "false", and other tokens go
 * through nextString.
 */
package com.lanmetor.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * 无法处理字符串类型的: 先获取类型判断如果是null直接展位皆可， 如果是object, array类型
 * 要全部把他换成字符串，不去解析object和array的对象
 */
class StringAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT, JsonReader.Token.BEGIN_ARRAY -> {
                // JSON对象/数组，全部转换成字符串
                val jsonValue = reader.readJsonValue()
                // Gives the toString of the Map or List, so {"a":1} becomes {a=1.0}, not JSON
                // text.
                jsonValue?.toString()
            }
            JsonReader.Token.NULL -> {
                reader.readJsonValue() // JSON Null，不作任何处理
                null
            }
            JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString() // 其它，转换成字符串
        }
    }
}
