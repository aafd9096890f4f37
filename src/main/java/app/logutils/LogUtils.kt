package app.logutils

import android.app.Application
import android.content.Context

object LogUtils {
    /**
     * Log file names carry the app's name as a prefix, except when there is an application whose
     * label is empty. With no application the prefix is empty.
     */
    fun shouldSkipPrefix(application: Application?): Boolean =
        application != null && getAppName(application).isEmpty()

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
