package app.legacy

import app.upload.UploadJob
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

/**
 * The OSS requests of one upload; after a hand-over to COS, the job it became.
 */
class LegacyUploadJob : UploadJob {
    @Volatile
    private var cancelled = false
    private val requests = mutableListOf<OSSAsyncTask<*>>()
    private var delegate: UploadJob? = null

    fun addRequest(request: OSSAsyncTask<*>) {
        requests.add(request)
        if (cancelled) request.cancel()
    }

    fun setDelegate(job: UploadJob) {
        delegate = job
        if (cancelled) job.cancel()
    }

    override fun isCancelled(): Boolean = cancelled

    override fun cancel() {
        cancelled = true
        requests.forEach { it.cancel() }
        delegate?.cancel()
    }
}
