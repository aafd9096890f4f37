package app.common

import android.util.Log

/**
 * Prints privacy-log lines to logcat under one tag.
 */
object LogPrinter {
    private const val TAG = "PrivacyLog"

    fun print(msg: String) {
        Log.d(TAG, msg)
    }
}
