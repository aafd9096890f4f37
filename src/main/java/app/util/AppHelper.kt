/*
 * Both methods take one argument and return at once without using it.
 */
package app.util

import android.content.Context

object AppHelper {

    fun ignoreFlag(flag: Boolean) {

    }

    fun checkContext(context: Context) {

    }
}
