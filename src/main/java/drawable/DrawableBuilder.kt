package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a filled rectangle as a GradientDrawable; each build() returns a new drawable.
 */
class DrawableBuilder {
    private var solidColor = 0
    private var cornerRadius = 0f

    fun solidColor(color: Int) = apply { solidColor = color }

    /** Radius in pixels, the same for all four corners. */
    fun cornerRadius(radius: Float) = apply { cornerRadius = radius }

    fun build(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(solidColor)
        setCornerRadius(this@DrawableBuilder.cornerRadius)
    }
}
