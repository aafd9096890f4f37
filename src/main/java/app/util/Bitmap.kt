package app.util

import android.graphics.Bitmap
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

suspend fun Bitmap.toByteArray(
    maxSize: Int = 0,
    expectQuality: Int = 100
): ByteArray {
    Timber.d("maxSize=$maxSize expectQuality=$expectQuality")
    return withContext(Dispatchers.IO) {
        val os = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, expectQuality, os)
        val thumbData = os.toByteArray()
        // A maxSize of 0 or less turns off the limit.
        if ((maxSize <= 0) || (thumbData.size <= maxSize) || (expectQuality <= 0)) {
            thumbData
        } else {
            // scale the quality down in proportion to how far the size exceeds the limit
            val quality =
                (maxSize * 0.9F / thumbData.size * expectQuality).roundToInt()
                    .coerceAtMost(expectQuality - 1)
            toByteArray(maxSize, quality)
        }
    }
}

/**
 * Aims to cap the output at 131072 bytes, down to the lowest JPEG quality.
 */
suspend fun Bitmap.toThumbData(): ByteArray = toByteArray(128 * 1024)
