package logging

/**
 * The privacy log: each proxied system call is handed to the configured printers (LogConfig) once
 * the log has started and while it is loggable.
 */
object Logger {

    /**
     * msg reads "<what the call does>: <detail>"; printers get the call's name, the "what" part as
     * its alias, and the detail.
     */
    fun log(funName: String, msg: String) {
        val config = LogManager.config ?: return
        if (!LogManager.instance.started || !config.isEnabled() || !config.isLoggable()) return
        val alias = msg.substringBefore(": ")
        val detail = msg.substringAfter(": ")
        config.getPrinters()?.forEach { it.log(funName, alias, detail) }
        config.getStrategy()?.log("$funName-$alias-$detail")
    }
}
