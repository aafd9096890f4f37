package zip

import android.content.Context

/**
 * Installs the app's secondary dex files before anything else loads classes. The app's minimum is
 * API 21, where the runtime extracts and loads them itself, so there is nothing left to install.
 */
object ZipHelper {
    fun init(context: Context) {
    }
}
