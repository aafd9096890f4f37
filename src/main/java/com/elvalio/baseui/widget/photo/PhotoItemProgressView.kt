/*
 * Draws an upload progress indicator: a dark rounded rectangle fills the padded area, and a ring
 * is centred in the view. The ring's white arc grows clockwise from the top as progress rises from
 * 0 to 100, and the rest of the ring stays grey. Setting progress triggers a redraw. onSizeChanged
 * must run before anything visible appears, because both bounds stay empty until then.
 */
package com.elvalio.baseui.widget.photo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.theme.dimen24
import app.theme.halfDarkColor
import density.DensityUtil

class PhotoItemProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
    var progress: Int = 0
        set(value) {
            // Clamp to 0..100 and redraw only when the value actually changes
            val p = value.coerceAtMost(100).coerceAtLeast(0)
            if (field != p) {
                field = p
                invalidate()
            }
        }

    /**
     * The background and both arcs share this one paint, so onDraw sets style and color before
     * each draw call. Skipping a reset would carry the previous state over.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtil.dpToPx(2)
        style = Paint.Style.STROKE
    }
    private val arcBounds = RectF()
    private val backgroundBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        progressPaint.apply {
            color = ContextCompat.getColor(context, halfDarkColor)
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(backgroundBounds, DensityUtil.dpToPx(3), DensityUtil.dpToPx(3), progressPaint)
        progressPaint.style = Paint.Style.STROKE

        // Float math keeps fractions. Progress 25 gives 90 degrees, so white covers the
        // top-to-right quarter and grey starts at 0 degrees for the remaining 270.
        val sweepAngle = 360f * progress / 100

        // Completed part of the ring starts at the top and is drawn in white
        if (progress > 0) {
            progressPaint.color = Color.WHITE
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        }

        // Remaining part of the ring is drawn in dark grey
        if (progress < 100) {
            progressPaint.color = Color.parseColor("#333333")
            canvas.drawArc(arcBounds, -90f + sweepAngle, 360f - sweepAngle, false, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ring is a square of side dimen24 centred in the whole view, ignoring padding. For a
        // width of 100 and a dimen24 of 48 it spans 26 to 74. The 2dp stroke is centred on this
        // edge.
        val arcLeft = (w - dimen24) / 2f
        val arcTop = (h - dimen24) / 2f
        arcBounds.set(arcLeft, arcTop, arcLeft + dimen24, arcTop + dimen24)

        // Unlike the ring, the background is inset by the padding.
        backgroundBounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingRight,
            h.toFloat() - paddingBottom
        )
    }
}
