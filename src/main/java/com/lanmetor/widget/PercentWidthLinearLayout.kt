/*
 * LinearLayout whose width, when usePercent is set, is the fraction weight/weighSum of its
 * parent's measured width, capped at the full width; otherwise it measures normally. Each setter
 * requests a new layout only on a real change.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solrolia.app.R
import kotlin.math.roundToInt

class PercentWidthLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var weight = 1f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    var weighSum = 1f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    var usePercent = true
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    init {
        // Attributes are read by index within the styleable; missing ones keep the defaults above.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PercentWidthLinearLayout)
        weight = ta.getFloat(2, weight)
        weighSum = ta.getFloat(0, weighSum)
        usePercent = ta.getBoolean(1, usePercent)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (usePercent) {
            // Uses the parent's last measured width, which is 0 with no ViewGroup parent or before
            // its first measure. Example: parent 1080, weight 1, weighSum 3 gives exactly 360;
            // weight 4 is capped at 1080.
            val parentWidth = (parent as? ViewGroup)?.measuredWidth ?: 0
            val newSize = parentWidth * (weight / weighSum).coerceAtMost(1f)
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(newSize.roundToInt(), View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
