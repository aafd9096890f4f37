package zip

import android.content.Context
import android.os.Build

/**
 * Installs the app's secondary dex files before anything else loads classes. From API 21 (the
 * app's minimum) the runtime extracts and loads them itself, so there is nothing left to do.
 */
object ZipHelper {
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        throw IllegalStateException("API ${Build.VERSION.SDK_INT} is below the app's minimum")
    }
}
