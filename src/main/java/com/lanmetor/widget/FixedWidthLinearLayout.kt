/*
 * A LinearLayout that always measures at exactly 223dp wide, whatever width its parent allows,
 * while the height spec passes through unchanged.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import density.dp

class FixedWidthLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                223.dp.toInt(), MeasureSpec.EXACTLY
            ), heightMeasureSpec
        )
    }
}
