/*
 * Holds one counted log entry, stamping its creation time and trimming its stack trace once, at
 * construction. The count starts from the constructor value and changes only through increment.
 */
package app.log

import app.common.DateFormatter

class LogRecord(
    var tag: String?,
    var source: String?,
    stackTrace: String?,
    var count: Int
) {

    var createdAt: String? = null

    private var stackTrace: String? = null

    init {
        // Month-day time with milliseconds, taken when the record is built.
        this.createdAt = DateFormatter.format(System.currentTimeMillis(), "MM-dd HH:mm:ss.SSS")
        this.stackTrace = filterStackTrace(stackTrace)
    }

    fun getStackTrace(): String {
        return if (stackTrace.isNullOrEmpty()) "" else stackTrace.orEmpty()
    }

    fun increment() {
        count += 1
    }

    // Drops every line up to and including the first proxy invocation frame.
    private fun filterStackTrace(stackTrace: String?): String? {
        if (stackTrace.isNullOrEmpty()) {
            return ""
        }
        val lines = stackTrace.split("\n")
        val proxyInvokeLineIndex = lines.indexOfFirst { it.contains("java.lang.reflect.Proxy.invoke") }
        return if (proxyInvokeLineIndex > 0) {
            val linesToConsider = lines.subList(proxyInvokeLineIndex + 1, lines.size)
            linesToConsider.joinToString("\n")
        } else {
            stackTrace
        }
    }
}
