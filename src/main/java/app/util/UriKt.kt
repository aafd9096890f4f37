/*
 * Gets a file name for a Uri on the IO dispatcher. A file Uri uses its path's name. A content Uri
 * reads DISPLAY_NAME from the first query row. Other schemes give null.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toFile
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("Range")
suspend fun Uri.getFileName(context: Context): String? = withContext(Dispatchers.IO){
    when (scheme) {
        ContentResolver.SCHEME_FILE -> {
            toFile().name
        }

        ContentResolver.SCHEME_CONTENT -> {
            val cursor = PrivacyProxyResolver.Proxy.query(context.contentResolver, this@getFileName, null, null, null, null, null)
            cursor?.use {
                val index = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                // Gives null when there are no rows or the column is missing. This index check
                // covers the lint Range warning that is suppressed above.
                if (!it.moveToFirst() || index < 0) return@use null
                val displayName = it.getString(index)
                displayName
            }
        }

        else -> null
    }
}
