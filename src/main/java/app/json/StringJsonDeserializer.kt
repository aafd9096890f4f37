package app.json

import java.lang.reflect.Type
import wa.i_2
import wa.j_2
import wa.k_2
import wa.o_2

/**
 * StringJsonDeserializer
 * 该class主要用于将json转换成string实体;
 * json:   被解析的json源，下面通过类型判断方法确定其所属的类型，才能获取它的内容。
 * typeOfT：    实际要转化的类型，如：T.class
 */
class StringJsonDeserializer : j_2<String> {
    @Throws(o_2::class)
    override fun a(json: k_2, typeOfT: Type, context: i_2): String? {
        // Checks run in order and the first match returns.
        when {
            json.n() -> return json.g() //如果是基本类型，就解析成String
            json.l() -> return null //如果没数据，当然为null
            json.m() -> return json.toString() //如果为json对象，就直接转成字符串
            json.h() -> return json.toString() //如果为json数组，就直接转成字符串
        }
        // Elements matching none of the four checks also yield null.
        return null
    }
}
