/*
 * A layout for exactly two children: a TextView first, then an icon view placed directly to its
 * right. Measurement gives the icon its size first and lets the text take the remaining width, and
 * layout places both at the top-left padding corner.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.max

/**
 * 通勤距离布局
 */
class CommuteCompanyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Children get MarginLayoutParams so that measureChildWithMargins can read their margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With any other child count, the layout falls back to ViewGroup's default measuring and
        // places nothing. A non-TextView first child throws ClassCastException.
        if (childCount != 2) {
            Log.e("CommuteCompanyLayout", "CommuteCompanyLayout必须是两个子控件")
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val textView = getChildAt(0) as TextView
        val iconView = getChildAt(1)

        // The icon is measured first so its width can be reserved. For example, with a width limit
        // of 300 and a 40-wide icon, the text is measured against at most 260, minus padding and
        // margins.
        measureChildWithMargins(iconView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // A GONE icon reserves no width. An INVISIBLE icon still reserves its width, even though
        // onLayout does not place it.
        val iconWidth = if (iconView.visibility == View.GONE) 0 else iconView.measuredWidth
        measureChildWithMargins(textView, widthMeasureSpec, iconWidth, heightMeasureSpec, 0)

        // The desired size is the sum of both widths by the taller child's height, plus padding.
        // resolveSize then caps or replaces it according to the parent's spec.
        var myWidth = textView.measuredWidth + iconWidth + paddingLeft + paddingRight
        var myHeight = max(textView.measuredHeight, iconView.measuredHeight) + paddingTop + paddingBottom

        myWidth = View.resolveSize(myWidth, widthMeasureSpec)
        myHeight = View.resolveSize(myHeight, heightMeasureSpec)

        setMeasuredDimension(myWidth, myHeight)
    }

    /**
     * Margins are used while measuring but not while positioning.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount != 2) return

        val textView = getChildAt(0) as TextView
        val iconView = getChildAt(1)

        val left = paddingLeft
        val top = paddingTop

        textView.layout(
            left, top,
            left + textView.measuredWidth,
            top + textView.measuredHeight
        )

        if (iconView.visibility == View.VISIBLE) {
            iconView.layout(
                left + textView.width, top,
                left + textView.width + iconView.measuredWidth,
                top + textView.measuredHeight
            )
        }
    }

    /**
     * Reuses the params if they already carry margins, and otherwise wraps them.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return p as? MarginLayoutParams ?: MarginLayoutParams(p)
    }
}
