/*
 * Reads status bar height, navigation bar height and screen size from the system Resources rather
 * than an app context. The bar heights are framework dimen resources looked up by name, and an id
 * of 0 means the resource was not found, which gives a height of 0.
 */
package app.util

import android.annotation.SuppressLint
import android.content.res.Resources

@SuppressLint("InternalInsetResource", "DiscouragedApi")
object ScreenUtils {
    fun readStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (id > 0) {
            result = resources.getDimensionPixelSize(id)
        }
        return result
    }

    fun readNavigationBarHeight(): Int {
        val resources = Resources.getSystem()
        val id: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        var result = 0
        if (id > 0) {
            result = resources.getDimensionPixelSize(id)
        }
        return result
    }

    fun readScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun readScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * The lazy values keep what the first access read, so call the read functions to get the
     * current size.
     */
    val statusBarHeight: Int by lazy { readStatusBarHeight() }
    private val navigationBarHeight: Int by lazy { readNavigationBarHeight() }

    val screenHeight: Int by lazy { readScreenHeight() }
    val screenWidth: Int by lazy { readScreenWidth() }
}
