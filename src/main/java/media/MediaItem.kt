package media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image (mediaType 1) or video (mediaType 2) read from MediaStore. Two items are the same
 * media when their uris match; folders sort newest first.
 */
@Parcelize
class MediaItem(
    var uri: Uri? = null,
    var mediaType: Int = 0,
    var path: String? = null,
    var bucketName: String? = null,
    var mimeType: String? = null,
    var addTime: Long = 0,
    var latitude: Float = 0f,
    var longitude: Float = 0f,
    var size: Long = 0,
    var duration: Long = 0,
) : Parcelable, Comparable<MediaItem> {

    override fun compareTo(other: MediaItem): Int = other.addTime.compareTo(addTime)

    override fun equals(other: Any?): Boolean = other is MediaItem && other.uri == uri

    override fun hashCode(): Int = uri?.hashCode() ?: 0
}
