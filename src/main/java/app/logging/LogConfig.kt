/*
 * Holds logging settings set through chained calls, and each setter returns the same instance.
 * Construction registers a console printer first, and later printers are appended after it, with
 * duplicates kept. The file name getter builds its result on each call from the stored name and
 * the application in AppHolder.
 */
package app.logging

import app.log.AbstractLogger
import app.log.ConsoleLogger
import app.logutils.LogUtils

/**
 * Log Config
 * 日志配置类
 */
class LogConfig {
    /**
     * Never null after construction, since init adds a printer.
     */
    private var printers: ArrayList<AbstractLogger>? = null
    private var strategy: LogStrategy? = null
    private var writeLocally = false
    private var fileName: String? = null
    private var enabled = true
    /**
     * The default is 3 × 60 × 1000 = 180000 ms, three minutes.
     */
    private var timeoutMillis = 3 * 60 * 1000L
    private var loggable = true

    init {
        addPrinter(ConsoleLogger())
    }

    fun addPrinters(basePrinter: List<AbstractLogger>): LogConfig {
        if (printers == null) {
            printers = ArrayList()
        }
        printers?.addAll(basePrinter)
        return this
    }

    fun addPrinter(basePrinter: AbstractLogger): LogConfig {
        if (printers == null) {
            printers = ArrayList()
        }
        printers?.add(basePrinter)
        return this
    }

    fun setStrategy(strategy: LogStrategy?): LogConfig {
        this.strategy = strategy
        return this
    }

    fun setFileName(resultFileName: String): LogConfig {
        this.fileName = resultFileName
        return this
    }

    fun setWriteLocally(writeLocally: Boolean): LogConfig {
        this.writeLocally = writeLocally
        return this
    }

    fun setTimeoutMillis(timeoutMillis: Long): LogConfig {
        this.timeoutMillis = timeoutMillis
        return this
    }

    fun setLoggable(loggable: Boolean): LogConfig {
        this.loggable = loggable
        return this
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Returns the live list, so changes made by the caller change this config.
     */
    fun getPrinters(): ArrayList<AbstractLogger>? {
        return printers
    }

    fun getStrategy(): LogStrategy? {
        return strategy
    }

    fun getFileName(): String? {
        // Without the skip, app name demo and file name crash give demo_crash; with no application
        // the result starts with the underscore.
        return if(LogUtils.shouldSkipPrefix(AppHolder.application)){
            fileName
        } else{
            (AppHolder.application?.let { LogUtils.getAppName(it) } ?: "")
                .plus("_")
                .plus(fileName)
        }
    }

    fun getTimeoutMillis(): Long? {
        return timeoutMillis
    }

    fun isLoggable(): Boolean {
        return loggable
    }

    fun isWriteLocally(): Boolean {
        return writeLocally
    }
}
