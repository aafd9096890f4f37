package printer

import android.util.Log
import logging.AppLogger

/**
 * Writes AppLogger messages to logcat.
 */
class AndroidLogPrinter : AppLogger.Printer {
    override fun print(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
    }
}
