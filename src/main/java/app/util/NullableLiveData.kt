/*
 * Read-only LiveData that posts null once at construction, so observers receive null first.
 */
package app.util

import androidx.lifecycle.LiveData

/**
 * 可默认设置为空的LiveData
 */
class NullableLiveData<T : Any?> private constructor() : LiveData<T>() {

    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> {
            return NullableLiveData()
        }
    }
}
