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

    val isCancelled: Boolean
        get() = cancelled
}
