package app.upload

/**
 * A started upload that can still be cancelled.
 */
interface UploadJob {
    fun isCancelled(): Boolean
    fun cancel()
}
