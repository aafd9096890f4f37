package app.cos

import app.upload.UploadJob
import com.tencent.cos.xml.transfer.COSXMLTask

/**
 * The COS transfers of one upload; after a hand-over to the other storage, the job it became.
 */
class CosUploadJob : UploadJob {
    @Volatile
    private var cancelled = false
    private val tasks = mutableListOf<COSXMLTask>()
    private var delegate: UploadJob? = null

    fun addTask(task: COSXMLTask) {
        tasks.add(task)
        if (cancelled) task.cancel()
    }

    fun setDelegate(job: UploadJob) {
        delegate = job
        if (cancelled) job.cancel()
    }

    override fun isCancelled(): Boolean = cancelled

    override fun cancel() {
        cancelled = true
        tasks.forEach { it.cancel() }
        delegate?.cancel()
    }
}
