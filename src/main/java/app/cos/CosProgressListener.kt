package app.cos

import com.tencent.cos.xml.listener.CosXmlProgressListener

/**
 * COS progress as a fraction plus the byte counts; no total known gives 0.
 */
abstract class CosProgressListener : CosXmlProgressListener {
    abstract fun onProgress(progress: Float, current: Long, total: Long)

    override fun onProgress(complete: Long, target: Long) =
        onProgress(if (target > 0) complete.toFloat() / target else 0f, complete, target)
}
