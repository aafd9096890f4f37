/*
 * startOfToday returns a new Calendar for the current moment with its time fields zeroed to local
 * midnight.
 */
package util

import java.util.Calendar

object TimeUtils {

    /**
     * 今天零点（本地时区）
     */
    fun startOfToday(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
