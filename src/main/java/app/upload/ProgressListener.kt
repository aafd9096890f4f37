/*
 * Single-method callback that receives upload progress for one file bean.
 */
package app.upload

fun interface ProgressListener {
    fun onProgress(bean: UploadFileBean, progress: Float, current: Long, total: Long)
}
