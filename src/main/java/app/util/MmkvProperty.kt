/*
 * Maps a Kotlin property onto one MMKV key, used with the `by` keyword. Every get and set calls
 * read or write, so values are never cached. The encoder or decoder is chosen from the runtime
 * type of the value or default, not from `T`.
 */
package app.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/**
 * A delegate that accesses an SharedPreference property.
 */
class MmkvProperty<T>(
    private val store: MMKV,
    private val key: String,
    private val defaultValue: T
) {
    /**
     * The property name is ignored. The value always comes from the key given to the constructor.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return read(key)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(value)
    }

    /**
     * Branch order matters, because the type test runs on `defaultValue`. For example, a default
     * of `false` reaches `decodeBool(key, false)`. A null default falls through to the String
     * branch.
     */
    fun read(key: String): T {
        return when  {
            defaultValue is Int -> store.decodeInt(key, defaultValue) as T
            defaultValue is Float -> store.decodeFloat(key, defaultValue) as T
            defaultValue is Double -> store.decodeDouble(key, defaultValue) as T
            defaultValue is Long -> store.decodeLong(key, defaultValue) as T
            defaultValue is Boolean -> store.decodeBool(key, defaultValue) as T
            defaultValue is ByteArray -> store.decodeBytes(key, defaultValue) as T
            // Decodes by the default's concrete class. A missing entry returns the default itself.
            defaultValue is Parcelable -> (store.decodeParcelable(key,defaultValue::class.java) ?: defaultValue) as T
            defaultValue == null || defaultValue is String -> store.decodeString(key, defaultValue as? String ) as T
            defaultValue is Set<*> -> store.decodeStringSet(key, emptySet()) as T
            else -> {
                throw IllegalArgumentException("SharedPreference can't be get this type")
            }
        }
    }

    /**
     * A null value lands in the String branch and is stored as a null string under the key,
     * whatever type the property was declared with.
     */
    fun write(value: T) {
        when {
            value is Boolean -> store.encode(key, value)
            value is Float -> store.encode(key, value)
            value is Int -> store.encode(key, value)
            value is Long -> store.encode(key, value)
            value is Double -> store.encode(key, value)
            value is ByteArray -> store.encode(key, value)
            value is Parcelable -> store.encode(key, value)
            // The cast is unchecked because of erasure, so every element must be a String.
            value is Set<*> -> store.encode(key, value as Set<String>)
            value is String || value == null-> store.encode(key, value as? String)
            else -> throw UnsupportedOperationException("不支持的value类型 ${value!!::class.java}")
        }
    }
}
