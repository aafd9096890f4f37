/*
 * Suspend `String` extensions that treat the receiver as a MediaStore image display name. One
 * deletes the matching image rows and the other inserts a row and returns its `Uri`. Both switch
 * to the IO dispatcher. Each uses the external content URI only when the flag is true and external
 * storage is mounted, and the internal one otherwise.
 */
package album

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.deletePhotoByName(context: Context, isExteranlStore: Boolean = true) {
    val savePhotoName = this
    withContext(Dispatchers.IO){
        val stat = Environment.getExternalStorageState()
        if (isExteranlStore && Environment.MEDIA_MOUNTED == stat) {
            // Deletes every image row whose display name matches exactly, and discards the
            // returned row count.
            context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "_display_name=?",
                arrayOf(savePhotoName))
        } else {
            context.contentResolver.delete(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                "_display_name=?",
                arrayOf(savePhotoName))
        }
    }
}

suspend fun String.createPhotoUri(context: Context, isExteranlStore: Boolean = true): Uri? =
    withContext(Dispatchers.IO){
        val displayName = this@createPhotoUri
        val sdCardValues = ContentValues()
        sdCardValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        val stat = Environment.getExternalStorageState()
        if (isExteranlStore && Environment.MEDIA_MOUNTED == stat) {
            // Returns whatever the proxied insert yields, which is nullable.
            PrivacyProxyResolver.Proxy.insert(context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sdCardValues)
        } else {
            PrivacyProxyResolver.Proxy.insert(context.contentResolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI, sdCardValues)
        }
    }
