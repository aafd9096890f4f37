/*
 * A ConstraintLayout that applies BackgroundFactory attributes from XML and always measures at
 * exactly the width its parent offers, leaving the height spec unchanged.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.BackgroundFactory

class MessageParentLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always take the full offered width
        val mWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        // e.g. an AT_MOST 1080 width spec is passed on as EXACTLY 1080.
        super.onMeasure(mWidthMeasureSpec, heightMeasureSpec)
    }
}
