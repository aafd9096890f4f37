/*
 * Reports each file's upload state changes and its completion, where the exception and the
 * response are both nullable.
 */
package app.upload

import app.error.UploadResponse
import app.error.WrappedException

interface UploadCallback {
    fun onStatusChanged(
        bean: UploadFileBean,
        isUploading: Boolean
    )

    fun onComplete(
        bean: UploadFileBean,
        exception: WrappedException?,
        response: UploadResponse?
    )
}
