package chat

import android.app.Application

/**
 * Keeps the application for the chat screens. It runs in every start of the main process, before
 * and without the IM SDK (which initSdks starts only after the user has agreed).
 */
object ChatInitializer {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
