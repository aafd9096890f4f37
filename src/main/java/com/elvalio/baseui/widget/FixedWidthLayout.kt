/*
 * Frame layout whose width is forced to fixedWidth when that is positive, while the height follows
 * the parent's spec.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 固定指定宽度的布局，其实就是一个 FrameLayout
 */
class FixedWidthLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var fixedWidth = 0
        set(value) {
            // Equal values return early to avoid needless relayouts; a real change requests a new
            // measure.
            if (field == value) return
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 固定 width
        if (fixedWidth > 0) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
