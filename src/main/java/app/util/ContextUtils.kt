/*
 * Extension helpers on Context that find the hosting Activity, read a cached channel string,
 * resolve colors and resource URIs, and save a Bitmap into the shared image collection. The
 * channel is read once into the top-level cachedChannel, and Java code can read or reset it as a
 * static field. saveBitmap2Gallery suspends and does its MediaStore work on the IO dispatcher.
 */
package app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import channel.ChannelReader
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val Context.activity: Activity?
    get() {
        // Walks the baseContext chain until an Activity is found, and returns null once the
        // context is no longer a ContextWrapper.
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

/**
 * The property above already compiles to getActivity(Context), so this function needs another JVM
 * name to avoid a signature clash.
 */
@JvmName("findActivity")
fun Context.getActivity(): Activity? = activity

fun Context.getFragmentActivity(): FragmentActivity? {
    // Also null when the Activity is not a FragmentActivity.
    return activity as? FragmentActivity
}


@JvmField
var cachedChannel: String? = null

val Context.channel: String
    get() {
        if (cachedChannel == null) {
            cachedChannel = ChannelReader.getChannel(this)
        }
        // A null or blank channel is replaced by the default once, so ChannelReader is not asked
        // again.
        if (cachedChannel.isNullOrBlank()) {
            cachedChannel = "guanwang"
        }
        return cachedChannel!!
    }

fun Context.getCompatColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Context.getResourceUri(@DrawableRes resourceId: Int): Uri {
    val r = resources
    return Uri.parse(
        "android.resource://${r.getResourcePackageName(resourceId)}/" +
                "${r.getResourceTypeName(resourceId)}/" +
                r.getResourceEntryName(resourceId)
    )
}

suspend fun Context.saveBitmap2Gallery(bitmap: Bitmap, fileName: String = System.currentTimeMillis().toString() + ".png"): Boolean {
    return withContext(Dispatchers.IO) {
        val values =
            ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/housefinder")
                    // Pending items stay hidden from other apps while the PNG is still being
                    // written.
                    put(MediaStore.Images.Media.IS_PENDING, true)
                }
            }

        val resolver = contentResolver
        var uri = PrivacyProxyResolver.Proxy.insert(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return@withContext false
        resolver.openOutputStream(uri)?.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }

        // Makes the finished image visible to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clearing the values means the update only touches the pending and expiry columns.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, false)
            // MediaStore gives pending items an expiry time, and clearing it keeps the saved image
            // from being removed later.
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            resolver.update(uri, values, null, null)
        }
        return@withContext true
    }
}
