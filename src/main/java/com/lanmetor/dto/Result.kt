package com.lanmetor.dto

/**
 * The server's envelope: code 0 is success, any other code is a failure described by msg. A
 * failure made on this side (no network, bad JSON) also carries the throwable.
 */
class Result<out T>(
    val code: Int,
    val msg: String,
    val result: T?,
    @Transient val throwable: Throwable? = null
) {
    val isSuccessful: Boolean get() = code == 0

    companion object {
        fun <T> success(result: T?, msg: String = ""): Result<T> = Result(0, msg, result)

        fun <T> failure(code: Int, msg: String, throwable: Throwable? = null): Result<T> =
            Result(code, msg, null, throwable)
    }
}
