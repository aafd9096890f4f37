package app.legacy

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

/**
 * OSS progress as a fraction plus the byte counts; no total known gives 0.
 */
abstract class LegacyProgressListener<T> : OSSProgressCallback<T> {
    abstract fun onProgress(progress: Float, current: Long, total: Long)

    override fun onProgress(request: T, currentSize: Long, totalSize: Long) =
        onProgress(if (totalSize > 0) currentSize.toFloat() / totalSize else 0f, currentSize, totalSize)
}
