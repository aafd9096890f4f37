/*
 * A pager tab title: a single-line, centred, ellipsized text view fills the frame, and a 5dp red
 * circular dot sits in the top-end corner. Selecting the tab makes the text bold at 18 and hides
 * the dot. Deselecting returns it to 15 but leaves the dot hidden. The content bounds are worked
 * out from the text paint's metrics around the view's centre, so an indicator can match the text
 * rather than the padded frame.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.solrolia.app.R
import density.DensityUtil
import indicator.MeasurablePagerTitleView
import res.ResColors
import viewext.ViewShape

class ZfjPagerTitleView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), MeasurablePagerTitleView {

    val tvText: ZfjTextView = ZfjTextView(context)
    /**
     * Public so callers can show it. In this class, only onSelected changes its visibility.
     */
    val redPoint: View = View(context).apply {
        ViewShape.setCorner(
            this,
            isCircle = true
        )
        setBackgroundColor(ResColors.getColor(context, R.color.red_ff3e33))
    }

    init {
        addView(tvText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(
            redPoint,
            LayoutParams(DensityUtil.dp(5).toInt(), DensityUtil.dp(5).toInt()).apply {
                gravity = Gravity.END or Gravity.TOP
                topMargin = DensityUtil.dp(10).toInt()
            }
        )
        tvText.setSingleLine()
        // 10dp on both ends, keeping the existing vertical padding. FrameLayout places children
        // inside padding, so the dot also sits 10dp in from the end edge.
        setPaddingRelative(
            DensityUtil.dp(10).toInt(),
            paddingTop,
            DensityUtil.dp(10).toInt(),
            paddingBottom
        )
        tvText.apply {
            gravity = Gravity.CENTER
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ResColors.getColor(context, R.color.black_333333))
        }
    }

    // 用于测量文字宽度
    private val textBounds = Rect()
    /**
     * Scratch objects shared by the content-bound methods and overwritten on every call, so no
     * allocation happens during measurement.
     */
    private val fontMetrics = Paint.FontMetrics()

    override fun onSelected(index: Int, totalCount: Int) {
        tvText.mediumBold = true
        tvText.setTextSize(18f)
        redPoint.visibility = View.GONE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        tvText.mediumBold = false
        tvText.setTextSize(15f)
    }

    /**
     * Empty: size and weight change at once in onSelected/onDeselected, not during the swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    // 主义这里是所有 content 相关方法都要返回tvText的信息

    override fun getContentBottom(): Int {
        // Half the font's top-to-bottom height below the vertical centre, at the current text
        // size. With height 100 and textHeight 24, this gives 50 + 12 = 62.
        tvText.paint.getFontMetrics(fontMetrics)
        val textHeight = fontMetrics.bottom - fontMetrics.top
        return ((height / 2) + (textHeight / 2f)).toInt()
    }

    /**
     * For multi-line text, the line with the most characters is measured, not the widest one. Ties
     * keep the earlier line. With left 40, width 200 and textWidth 60, the result is 40 + 100 − 30
     * = 110, in the parent's coordinates.
     */
    override fun getContentLeft(): Int {
        var text = ""
        if (tvText.text.toString().contains("\n")) {
            val textLines = tvText.text.toString().split("\n").toTypedArray()
            for (line in textLines) {
                if (line.length > text.length) {
                    text = line
                }
            }
        } else {
            text = tvText.text.toString()
        }
        tvText.paint.getTextBounds(text, 0, text.length, textBounds)
        val textWidth = textBounds.width()
        return left + (width / 2) - (textWidth / 2)
    }

    override fun getContentRight(): Int {
        var text = ""
        if (tvText.text.toString().contains("\n")) {
            val textLines = tvText.text.toString().split("\n").toTypedArray()
            for (line in textLines) {
                if (line.length > text.length) {
                    text = line
                }
            }
        } else {
            text = tvText.text.toString()
        }
        tvText.paint.getTextBounds(text, 0, text.length, textBounds)
        val textWidth = textBounds.width()
        // Mirrors getContentLeft: the same numbers give 40 + 100 + 30 = 170.
        return left + (width / 2) + (textWidth / 2)
    }

    override fun getContentTop(): Int {
        tvText.paint.getFontMetrics(fontMetrics)
        val textHeight = fontMetrics.bottom - fontMetrics.top
        // With height 100 and textHeight 24, this gives 50 − 12 = 38.
        return ((height / 2) - (textHeight / 2f)).toInt()
    }
}
