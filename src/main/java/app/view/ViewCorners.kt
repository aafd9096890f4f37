package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view (and its drawing) to a rectangle with corners of the given radius, in pixels.
 */
fun View.roundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * Clips the view to a circle inscribed in its bounds when circle is true, else to corners of
 * radius pixels.
 */
fun View.clipRound(circle: Boolean = false, radius: Float = 0f) {
    if (!circle) {
        roundCorners(radius)
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}
