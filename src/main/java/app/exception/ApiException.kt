package app.exception

/**
 * A failed request handed to Paging: the server's (or the failure's) message, and the cause when
 * the failure happened on this side, which makes it retryable.
 */
class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause)
