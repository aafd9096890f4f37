package com.elvalio.baseui.model

import android.net.Uri

/**
 * One photo in a PhotoGridView. status is the upload state the grid draws: 0 picked, 1 uploading
 * (with progress), 2 failed, 3 uploaded. extras carries caller data, such as a saved photo's
 * server id.
 */
class PhotoItem(
    val uri: Uri?,
    val path: String? = null,
    val isUploaded: Boolean = false,
    var isSelected: Boolean = false,
    var isChecked: Boolean = false,
    status: Int = 0,
    val mediaType: Int = 1,
    val deletable: Boolean = true,
) {
    var uploadState: Int = status
    var progress: Int = 0
    val extras: MutableMap<String, Any?> = HashMap()
}
