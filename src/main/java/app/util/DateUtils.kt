package app.util

import java.util.Calendar

object DateUtils {
    /**
     * Midnight at the start of today, local time zone, so a picked date of today is not earlier
     * than it.
     */
    fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
