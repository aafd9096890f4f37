/*
 * Describes one file to upload by source, name, full path and position.
 */
package app.upload

data class UploadFileBean(
    val source: Any,
    val name: String,
    val fullPath: String,
    val filePosition: Int
)
