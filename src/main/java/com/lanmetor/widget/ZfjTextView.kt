/*
 * Draws glyph strings from an icon font on any of the four sides of a text view, reusing the
 * text-sizing machinery of TextView for the label itself. Padding is split in two: the insets hold
 * the padding the caller asked for, and updatePadding pushes to the real view padding the inset
 * plus, for each side that has an icon, the icon's measured width and compoundDrawablePadding.
 * Changing an icon string or size must go through measureIcons, then updatePadding, then
 * invalidate, in that order, because padding depends on the measured widths. Color changes only
 * invalidate. onDraw lets the superclass draw the text inside the enlarged padding, then paints
 * each present icon into the space reserved on its side.
 */
package com.lanmetor.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.noober.background.BackgroundFactory
import com.solrolia.app.R
import com.solrolia.app.R.styleable
import density.dpToPx
import logging.AppLogger
import kotlin.math.roundToInt

/**
 * 具有字体图标的TextView, 字体图标可添加在文字的上下左右四个位置.
 */
open class ZfjTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    private val defaultColor = ContextCompat.getColor(context, R.color.grey_999999)
    private var iconFontRes = R.font.iconfont
    /**
     * Lazy, so the icon font is loaded on first use, which is the measureIcons call at the end of
     * init.
     */
    private val iconPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, iconFontRes)
        }
    }
    /**
     * Per-side glyph text sizes in pixels; they drive both the measured widths and the size used
     * when drawing.
     */
    private var leftTextSize: Int = dpToPx(14).toInt()
    private var rightTextSize: Int = dpToPx(14).toInt()
    private var topTextSize: Int = dpToPx(14).toInt()
    private var bottomTextSize: Int = dpToPx(14).toInt()
    private var leftColor = defaultColor
    private var rightColor = defaultColor
    private var topColor = defaultColor
    private var bottomColor = defaultColor
    /**
     * One metrics object shared by measuring and every draw call; each getFontMetrics call
     * overwrites it.
     */
    private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()
    private var iconLeft: String? = null
    private var iconRight: String? = null
    private var iconTop: String? = null
    private var iconBottom: String? = null
    private var iconLeftWidth = 0
    private var iconRightWidth = 0
    private var iconTopWidth = 0
    private var iconBottomWidth = 0
    /**
     * Caller-requested padding without icon space; the real view padding is derived from these and
     * must not be read back into them.
     */
    private var insetLeft = 0
    private var insetRight = 0
    private var insetTop = 0
    private var insetBottom = 0

    /**
     * Thickens the label by stroking the glyph outlines 1.4px on top of the fill; turning it off
     * restores plain fill with zero stroke width.
     */
    var mediumBold: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            paint.run {
                strokeWidth = if (value) 1.4f else 0f
                style = if (value) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
            }
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.ZfjTextView)
        val mediumBoldAttr = ta.getBoolean(23, false)
        iconLeft = ta.getString(13)
        iconRight = ta.getString(16)
        iconTop = ta.getString(20)
        iconBottom = ta.getString(9)
        leftColor = ta.getColor(14, defaultColor)
        rightColor = ta.getColor(17, defaultColor)
        topColor = ta.getColor(21, defaultColor)
        bottomColor = ta.getColor(10, defaultColor)
        leftTextSize = ta.getDimensionPixelSize(
            15, leftTextSize
        )
        rightTextSize = ta.getDimensionPixelSize(
            18, rightTextSize
        )
        topTextSize = ta.getDimensionPixelSize(
            22, topTextSize
        )
        bottomTextSize = ta.getDimensionPixelSize(
            11, bottomTextSize
        )
        // -1 marks the attribute as absent; when present, this one size replaces all four per-side
        // sizes read above.
        val iconSize = ta.getDimensionPixelSize(19, -1)
        if (iconSize > -1) {
            leftTextSize = iconSize
            rightTextSize = iconSize
            topTextSize = iconSize
            bottomTextSize = iconSize
        }
        // Only the color list's default color is used, and it is applied to all four sides.
        val iconColorStateList: ColorStateList? = ta.getColorStateList(12)
        if (iconColorStateList != null) {
            leftColor = iconColorStateList.defaultColor
            rightColor = iconColorStateList.defaultColor
            topColor = iconColorStateList.defaultColor
            bottomColor = iconColorStateList.defaultColor
        }
        // The insets are filled from the same padding attributes the view was inflated with; see
        // applyPaddingAttributes for which attribute wins.
        applyPaddingAttributes(ta)
        ta.recycle()
        // Applied through the mediumBold property, so later assignments take effect.
        mediumBold = mediumBoldAttr
        // The background factory runs only in the layout editor preview.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
        // Widths must be known before updatePadding adds them to the insets.
        measureIcons()
        updatePadding()
    }

    /**
     * 更新Padding, 设置的Padding, 需要叠加图标文字的大小
     */
    private fun updatePadding() {
        // Example: inset 8, left icon 20px wide, compoundDrawablePadding 4 gives a real left
        // padding of 32; a side with no icon gets just its inset. The top and bottom sides also
        // add the icon's measured width.
        var left = insetLeft
        if (iconLeft != null) {
            left += iconLeftWidth + compoundDrawablePadding
        }
        var right = insetRight
        if (iconRight != null) {
            right += iconRightWidth + compoundDrawablePadding
        }
        var top = insetTop
        if (iconTop != null) {
            top += iconTopWidth + compoundDrawablePadding
        }
        var bottom = insetBottom
        if (iconBottom != null) {
            bottom += iconBottomWidth + compoundDrawablePadding
        }
        AppLogger.logger.log("padding left=${left} top=${top} right=${right} bottom=${bottom}")
        // Calls super directly because this class's own setPadding override would store these
        // totals as new insets and add the icon space again.
        super.setPadding(left, top, right, bottom)
    }

    private fun drawIcon(
        canvas: Canvas,
        icon: String,
        color: Int,
        size: Float,
        x: Float,
        y: Float
    ) {
        // Color and size are set on the shared paint for each icon, since one paint serves all
        // four sides.
        iconPaint.run {
            this.color = color
            textSize = size
            getFontMetrics(fontMetrics)
            canvas.drawText(icon, x, y, this)
        }
    }

    /**
     * 绘制底部图标
     */
    private fun drawIconBottom(canvas: Canvas) {
        iconBottom?.let {
            // Centers the glyph horizontally within the inset area; the baseline sits
            // fontMetrics.bottom above the bottom inset, so descenders stay inside the view.
            val left = insetLeft + (width - insetLeft - insetRight) / 2f - iconBottomWidth / 2f
            val top = height - insetBottom.toFloat() - fontMetrics.bottom
            drawIcon(canvas, it, bottomColor, bottomTextSize.toFloat(), left, top)
        }
    }

    /**
     * 绘制左侧图标
     */
    private fun drawIconLeft(canvas: Canvas) {
        iconLeft?.let {
            val left = insetLeft.toFloat()
            // Vertical centering of the baseline: with height 40, no insets, top -12 and bottom 4,
            // the baseline lands at 20 - (-8)/2 = 24.
            val top = insetTop + (height - insetTop - insetBottom) / 2f -
                (fontMetrics.bottom + fontMetrics.top) / 2f
            drawIcon(canvas, it, leftColor, leftTextSize.toFloat(), left, top)
        }
    }

    /**
     * 绘制右侧图标
     */
    private fun drawIconRight(canvas: Canvas) {
        iconRight?.let {
            // The glyph's right edge touches the right inset, because the x value is moved left by
            // the measured icon width.
            val left = width - insetRight.toFloat() - iconRightWidth
            val top = insetTop + (height - insetTop - insetBottom) / 2f -
                (fontMetrics.bottom + fontMetrics.top) / 2f
            drawIcon(canvas, it, rightColor, rightTextSize.toFloat(), left, top)
        }
    }

    /**
     * 绘制顶部图标
     */
    private fun drawIconTop(canvas: Canvas) {
        iconTop?.let {
            val left = insetLeft + (width - insetLeft - insetRight) / 2f - iconTopWidth / 2f
            // Baseline is placed one full line height (bottom minus top) below the top inset, so
            // the glyph's ascent starts at the inset.
            val top = insetTop.toFloat() + (fontMetrics.bottom - fontMetrics.top)
            drawIcon(canvas, it, topColor, topTextSize.toFloat(), left, top)
        }
    }

    /**
     * 解析父元素，子元素覆盖父元素
     */
    private fun applyPaddingAttributes(ta: TypedArray) {
        // Later reads override earlier ones: the four sides first, then start and end, which are
        // stored into the left and right insets, then horizontal and vertical, and finally padding
        // for all sides. For example, padding 10 with paddingLeft 4 leaves every inset at 10.
        insetLeft = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingLeft,
            insetLeft
        )

        insetRight = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingRight,
            insetRight
        )

        insetTop = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingTop,
            insetTop
        )

        insetBottom = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingBottom,
            insetBottom
        )

        insetLeft = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingStart,
            insetLeft
        )

        insetRight = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingEnd,
            insetRight
        )

        // -1 stands for "not set", since a real pixel size is never negative.
        val paddingHorizontal = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingHorizontal, -1
        )
        val paddingVertical = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_paddingVertical, -1
        )
        val padding = ta.getDimensionPixelSize(
            styleable.ZfjTextView_android_padding, -1
        )
        if (paddingHorizontal > -1) {
            insetLeft = paddingHorizontal
            insetRight = paddingHorizontal
        }
        if (paddingVertical > -1) {
            insetTop = paddingVertical
            insetBottom = paddingVertical
        }
        if (padding > -1) {
            insetLeft = padding
            insetRight = padding
            insetTop = padding
            insetBottom = padding
        }
    }

    /**
     * Each present icon sets the paint to its own size before measuring, so a width always matches
     * that side's text size; absent icons keep their previous width.
     */
    private fun measureIcons() {
        val paint = iconPaint
        iconLeft?.let { icon ->
            paint.textSize = leftTextSize.toFloat()
            iconLeftWidth = measureTextWidth(paint, icon)
            paint.getFontMetrics(fontMetrics)
            (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconRight?.let { icon ->
            paint.textSize = rightTextSize.toFloat()
            iconRightWidth = measureTextWidth(paint, icon)
            paint.getFontMetrics(fontMetrics)
            (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconTop?.let { icon ->
            paint.textSize = topTextSize.toFloat()
            iconTopWidth = measureTextWidth(paint, icon)
            paint.getFontMetrics(fontMetrics)
            (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconBottom?.let { icon ->
            paint.textSize = bottomTextSize.toFloat()
            iconBottomWidth = measureTextWidth(paint, icon)
            paint.getFontMetrics(fontMetrics)
            (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
    }

    private fun measureTextWidth(textPaint: TextPaint, text: String): Int {
        // Rounded to whole pixels because padding is an int.
        return textPaint.measureText(text).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Icons are drawn after super, on top of the text, in the padding space that updatePadding
        // reserved.
        drawIconLeft(canvas)
        drawIconTop(canvas)
        drawIconRight(canvas)
        drawIconBottom(canvas)
    }

    /**
     * The gap is part of every icon side's padding, so changing it recomputes the real padding.
     */
    override fun setCompoundDrawablePadding(pad: Int) {
        super.setCompoundDrawablePadding(pad)
        updatePadding()
    }

    /**
     * Passing null removes the left icon, and its width and gap drop out of the padding.
     */
    fun setIconLeft(iconLeftString: String?) {
        if (iconLeft != iconLeftString) {
            iconLeft = iconLeftString
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    /**
     * Resolves the string resource and goes through the string overload, so an unchanged glyph
     * does nothing.
     */
    fun setIconLeft(@StringRes iconLeftRes: Int) {
        setIconLeft(context.getString(iconLeftRes))
    }

    /**
     * Color does not affect size, so only a redraw is needed.
     */
    fun setIconLeftColor(color: Int) {
        if (leftColor != color) {
            leftColor = color
            invalidate()
        }
    }

    /**
     * Same flow as setIconLeft for the right side: a changed glyph is measured, the padding
     * recomputed, then redrawn.
     */
    fun setIconRight(iconRightString: String?) {
        if (iconRight != iconRightString) {
            iconRight = iconRightString
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    /**
     * Resolves the resource and reuses the string overload.
     */
    fun setIconRight(@StringRes iconRightRes: Int) {
        setIconRight(context.getString(iconRightRes))
    }

    /**
     * Redraws only when the color actually changes.
     */
    fun setIconRightColor(color: Int) {
        if (rightColor != color) {
            rightColor = color
            invalidate()
        }
    }

    /**
     * Re-measures the icons and updates the padding before redrawing.
     */
    fun setIconRightSize(size: Int) {
        // A new size changes the glyph width, so padding must be recomputed before the redraw.
        if (rightTextSize != size) {
            rightTextSize = size
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    /**
     * Takes a string resource only; the resolved text is compared so an unchanged glyph causes no
     * relayout.
     */
    fun setIconTop(iconTopRes: Int) {
        val drawableText = context.getString(iconTopRes)
        if (iconTop != drawableText) {
            iconTop = drawableText
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    /**
     * Only redraws; top padding is unaffected by color.
     */
    fun setIconTopColor(color: Int) {
        if (topColor != color) {
            topColor = color
            invalidate()
        }
    }

    /**
     * Caller padding is kept as insets and the icon space is added on top, so getPaddingLeft and
     * the other getters return totals, not these values.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
        updatePadding()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // Start and end are treated as left and right, the same mapping applyPaddingAttributes
        // uses.
        setPadding(start, top, end, bottom)
    }
}
