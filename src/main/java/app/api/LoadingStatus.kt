/*
 * Wraps a load's state together with optional data, a message and a retry flag. The companion
 * factories build each state, and the boolean flags and is-methods let callers test the state
 * without comparing enum values.
 */
package app.api

@Suppress("unused")
data class LoadingStatus<T>(
    val data: T? = null,
    val status: Status,
    val message: String? = null,
    val canRetry: Boolean = false,
) {
    /**
     * These flags are computed once from status at construction. copy() with a new status builds a
     * new object, so the flags always match its status.
     */
    val success = status == Status.Success
    val loading = status == Status.Loading
    val error = status == Status.Error
    val isCanRetry get() = canRetry

    fun isLoading() = loading
    fun isSuccess() = success
    fun isError() = error

    enum class Status {
        Loading,
        Success,
        Error
    }

    companion object {
        fun <T> success(data: T, message: String? = null): LoadingStatus<T> {
            return LoadingStatus(data, Status.Success, message)
        }

        /**
         * A finished load's data, under the names the callers use.
         */
        fun <T> fromResult(data: T?, message: String? = null): LoadingStatus<T> = LoadingStatus(data, Status.Success, message)
        fun <T> toSuccess(data: T?): LoadingStatus<T> = fromResult(data)
        /**
         * toSuccess and reloadState pass no message, so the message of their result is null.
         */
        fun <T> reloadState(data: T?): LoadingStatus<T> = fromResult(data)

        /**
         * Neither loading nor failed, with no data yet.
         */
        fun <T> empty(): LoadingStatus<T> = LoadingStatus(status = Status.Success)

        fun <T> loading(): LoadingStatus<T> {
            return LoadingStatus(status = Status.Loading)
        }

        fun <T> error(message: String?, canRetry: Boolean): LoadingStatus<T> {
            return LoadingStatus(status = Status.Error, message = message, canRetry = canRetry)
        }
    }

}
