/*
 * Lets Gson fill a String from any JSON value: primitives give their string form, JSON null gives
 * null, and objects or arrays give their JSON text.
 */
package app.json

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

/**
 * StringJsonDeserializer
 * 该class主要用于将json转换成string实体;
 * json:   被解析的json源，下面通过类型判断方法确定其所属的类型，才能获取它的内容。
 * typeOfT：    实际要转化的类型，如：T.class
 */
class StringJsonDeserializer : JsonDeserializer<String> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String? {
        when {
            // For example, the number 12 becomes "12" and true becomes "true".
            json.isJsonPrimitive -> return json.asString //如果是基本类型，就解析成String
            json.isJsonNull -> return null //如果没数据，当然为null
            json.isJsonObject -> return json.toString() //如果为json对象，就直接转成字符串
            json.isJsonArray -> return json.toString() //如果为json数组，就直接转成字符串
        }
        return null
    }
}
