/*
 * Shows an upload-failure state. This FrameLayout paints a dark rounded rectangle over its padded
 * area and centres a white label child with an icon above its text. The background is drawn in
 * onDraw, which runs before children are drawn, so the label sits on top. onSizeChanged supplies
 * the rectangle's bounds, and they stay empty until it runs.
 */
package com.elvalio.baseui.widget.photo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.solrolia.app.R
import androidx.core.content.ContextCompat
import app.theme.halfDarkColorRes
import density.DensityUtil

class PhotoItemUploadFailureView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // The color is resolved once here, not on every draw as the progress view does.
        color = ContextCompat.getColor(context, halfDarkColorRes)
    }
    private val backgroundBounds = RectF()
    private val labelView = TextView(context).apply {
        // Only the top slot gets a drawable, which places the icon above the text with 4dp between
        // them.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.baseui_photo_view_upload_failure,
            0,
            0
        )
        compoundDrawablePadding = DensityUtil.dpToPx(4).toInt()
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        text = "上传失败"
    }

    init {
        // ViewGroups skip onDraw by default, so without this the background would never be
        // painted.
        setWillNotDraw(false)
        addView(
            labelView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.CENTER }
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            backgroundBounds,
            DensityUtil.dpToPx(3),
            DensityUtil.dpToPx(3),
            backgroundPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds respect padding, while the label is centred by its FrameLayout params across
        // the whole view.
        backgroundBounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingRight,
            h.toFloat() - paddingBottom
        )
    }
}
