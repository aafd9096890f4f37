/*
 * Finds the name of the current process and checks whether it is the app's main process. Below API
 * 28 it reads /proc/<pid>/cmdline and trims it.
 */
package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import java.io.File
import okio.buffer
import okio.source

/**
 * Read once per process and cached after that. From API 28 the platform names the process itself.
 */
val currentProcessName: String by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else readProcessName(Process.myPid())
}

/**
 * Reads only the first line of cmdline, whose arguments are NUL-separated, then trims both ends.
 */
private fun readProcessName(pid: Int): String {
    val skipWhitespace = { text: String ->
        if (TextUtils.isEmpty(text)) {
            text
        } else {
            var start = 0
            var startReached = false
            var end = text.length - 1
            while (start <= end) {
                // Subtracting a space makes any character at or below a space count as whitespace,
                // so trailing NULs are trimmed too.
                val c = text[if (startReached) end else start] - ' '
                val isSpace = c <= 0
                if (startReached) {
                    if (isSpace) {
                        end--
                        continue
                    }
                    break
                }
                if (isSpace) {
                    start++
                } else {
                    startReached = true
                }
            }
            text.subSequence(start, end + 1).toString()
        }
    }
    return File("/proc/$pid/cmdline").source().buffer().use { reader ->
        skipWhitespace(reader.readUtf8Line() ?: "")
    }
}

/**
 * A process named after the package with a suffix, such as "pkg:push", gives false.
 */
val Context.isMainProcess: Boolean
    get() = packageName == currentProcessName
