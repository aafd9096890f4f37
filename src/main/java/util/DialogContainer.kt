package util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import density.dp

/**
 * Makes this view a dialog's panel on the transparent dialog window: white with rounded top
 * corners. It takes its own taps, so they never reach the views behind it.
 */
fun View.setupDialogContainer() {
    val radius = 12.dp
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
    isClickable = true
}
