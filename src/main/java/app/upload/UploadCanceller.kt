package app.upload

/**
 * 支持取消的上传控制器
 */
class UploadCanceller : UploadJob {
    /**
     * Volatile so a cancel set on one thread is seen by the thread running the upload.
     */
    @Volatile
    private var cancelled = false
    var listener: UploadJob? = null

    override fun isCancelled(): Boolean = cancelled

    /**
     * Cancels the transfer set as listener, or, before one is set, keeps it from starting.
     */
    override fun cancel() {
        cancelled = true
        listener?.cancel()
    }
}
