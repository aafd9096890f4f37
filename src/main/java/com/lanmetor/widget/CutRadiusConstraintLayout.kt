/*
 * A ConstraintLayout that builds its background from XML through BackgroundFactory and clips its
 * children's drawing to a rounded rectangle with 10dp corners covering the whole view.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.BackgroundFactory
import density.dp

class CutRadiusConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The save and restore limit the clip to child drawing. The view's own background is drawn
        // before dispatchDraw, so this path does not clip it.
        canvas.save()
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            10.dp, 10.dp,
            Path.Direction.CCW
        )
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
