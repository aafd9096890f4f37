/*
 * Draws one string in an icon font as a single glyph, centred in the view and drawn in one tint
 * colour. The string comes from XML or from a string resource. onMeasure measures the string and
 * fills the shared fontMetrics and textWidth, and onDraw then uses them to place it, so drawing
 * relies on an earlier measure pass. Size and icon changes request a new layout because they
 * change the measured box, while a tint change only redraws.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import androidx.core.content.ContextCompat.getColor
import com.noober.background.BackgroundFactory
import com.solrolia.app.R
import com.solrolia.app.R.styleable
import density.DensityUtil
import kotlin.math.roundToInt

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Default text size of 20 dp in pixels, replaced by the iconSize attribute if set; it becomes
     * the paint's text size.
     */
    private var iconSize = DensityUtil.dp(20).toInt()

    private var tint = getColor(context, R.color.black_333333)

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Measured glyph width in pixels, written at the end of onMeasure and read by onDraw; it stays
     * 0 until the first measure.
     */
    private var textWidth = 0
    private var fontResId: Int = R.font.iconfont
    private var icon: String = ""
    /**
     * Reused holder refilled by onMeasure; top is negative (above the baseline) and bottom
     * positive.
     */
    private val fontMetrics = Paint.FontMetrics()

    init {
        context.obtainStyledAttributes(attrs, styleable.IconView).use {
            iconSize = it.getDimensionPixelSize(styleable.IconView_iconSize, iconSize)
            tint = it.getColor(styleable.IconView_tint, tint)
            fontResId = it.getResourceId(styleable.IconView_iconfont, fontResId)
            icon = it.getString(styleable.IconView_icon) ?: icon
        }
        textPaint.textSize = iconSize.toFloat()
        textPaint.color = tint
        textPaint.typeface = ResourcesCompat.getFont(context, fontResId)
        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    override fun onDraw(canvas: Canvas) {
        // Centring uses the whole view width, so padding only affects the measured size; e.g.
        // width 48 and textWidth 20 give x 14.
        val x = (width - textWidth) / 2F
        // Baseline that puts the middle of the glyph box at the view's middle: height 40, top −20
        // and bottom 5 give y = 20 + 7.5 = 27.5, so the box spans 7.5 to 32.5.
        val y = (height / 2F) - (fontMetrics.bottom + fontMetrics.top) / 2F

        canvas.drawText(icon, x, y, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = textPaint.measureText(icon).roundToInt()
        textPaint.getFontMetrics(fontMetrics)
        // An empty icon measures 0, so the width is only the padding.
        val w = paddingStart + textWidth + paddingEnd
        val h = (fontMetrics.bottom - fontMetrics.top + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(View.resolveSize(w, widthMeasureSpec), View.resolveSize(h, heightMeasureSpec))
        this.textWidth = textWidth
    }

    fun setIconSize(size: Int) {
        if (iconSize != size) {
            iconSize = size
            textPaint.textSize = size.toFloat()
            // A new size changes both the width and the font metrics, so the view must be measured
            // again.
            requestLayout()
        }
    }

    fun setTint(color: Int) {
        if (tint != color) {
            tint = color
            textPaint.color = color
            // Colour leaves the box unchanged, so a redraw without a relayout is enough.
            invalidate()
        }
    }

    fun setTintRes(res: Int) {
        setTint(getColor(context, res))
    }

    fun setIcon(iconResId: Int) {
        // The icon is the text of a string resource, and only a changed string triggers a
        // relayout.
        val icon = context.getString(iconResId)
        if (this.icon != icon) {
            this.icon = icon
            requestLayout()
        }
    }

}
