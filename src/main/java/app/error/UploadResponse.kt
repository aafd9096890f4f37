package app.error

/**
 * The storage service's refusal of an upload, reported like an exception.
 */
class UploadResponse(cause: Throwable?) : RuntimeException(cause)
