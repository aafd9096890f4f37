package app.logging

import android.app.Application

/**
 * The application the privacy log was started with (LogManager.init); null before that.
 */
object AppHolder {
    var application: Application? = null
}
