package app.util

import android.view.View

/**
 * Implementations return the delegate to apply, which may replace the one passed in.
 */
fun interface WindowInsetsListener {
    /**
     * Called with the view and its insets delegate.
     *
     * @return the insets delegate to use.
     */
    fun onApplyWindowInsets(view: View, insets: WindowInsetsDelegate): WindowInsetsDelegate
}
