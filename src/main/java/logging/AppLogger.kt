package logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log facade. Messages go, tagged, to every printer added (none by default, so nothing
 * is written until the Application adds one).
 */
object AppLogger {

    /** Receives each message with its Android log priority (android.util.Log.DEBUG ...). */
    interface Printer {
        fun print(priority: Int, tag: String, msg: String)
    }

    /** A logger bound to one tag. */
    class TagLogger(private val tag: String) {
        fun log(msg: Any?) = print(DEBUG, tag, msg.toString())
        fun info(msg: Any?) = print(INFO, tag, msg.toString())
        fun error(msg: Any?) = print(ERROR, tag, if (msg is Throwable) msg.stackTraceToString() else msg.toString())
    }

    private const val DEBUG = 3
    private const val INFO = 4
    private const val ERROR = 6
    private const val DEFAULT_TAG = "AppLogger"

    private val printers = CopyOnWriteArrayList<Printer>()

    /** This logger itself, for call sites written as `AppLogger.logger.tag(...)`. */
    @JvmStatic
    val logger: AppLogger get() = this

    @JvmStatic
    fun addPrinter(printer: Printer) {
        printers.add(printer)
    }

    @JvmStatic
    fun tag(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun logger(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun log(msg: Any?) = print(DEBUG, DEFAULT_TAG, msg.toString())

    @JvmStatic
    fun d(msg: Any?) = log(msg)

    @JvmStatic
    fun debug(msg: Any?) = log(msg)

    @JvmStatic
    fun info(msg: Any?) = print(INFO, DEFAULT_TAG, msg.toString())

    @JvmStatic
    fun error(msg: Any?) = print(ERROR, DEFAULT_TAG, msg.toString())

    @JvmStatic
    fun logException(e: Throwable) = print(ERROR, DEFAULT_TAG, e.stackTraceToString())

    private fun print(priority: Int, tag: String, msg: String) {
        printers.forEach { it.print(priority, tag, msg) }
    }
}
