package logging

import android.app.Application
import app.logging.AppHolder
import app.logging.LogConfig

/**
 * Holds the privacy log's config (read by the privacy proxies) from LogManager.init on; the log
 * starts once the user has agreed to the privacy policy (instance.init()).
 */
class LogManager private constructor() {

    var config: LogConfig? = null
        private set

    var started = false
        private set

    fun init() {
        started = true
        val config = config ?: return
        if (config.isEnabled() && config.isLoggable()) {
            config.getStrategy()?.log("privacy log started: ${config.getFileName()}")
        }
    }

    companion object {
        val instance: LogManager by lazy { LogManager() }

        val config: LogConfig? get() = instance.config

        fun init(application: Application, config: LogConfig) {
            AppHolder.application = application
            instance.config = config
        }
    }
}
