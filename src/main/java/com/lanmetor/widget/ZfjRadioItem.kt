/*
 * Builds a tab item that stacks a centred ZfjTextView over a 28 by 3 dp rounded bar at the bottom
 * centre, whose visibility ZfjRadioGroup controls. The init block creates both children before the
 * constructor body runs, so the constructor can set the text read from XML.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.solrolia.app.R
import density.dp

class ZfjRadioItem : FrameLayout {
    val textView: ZfjTextView
    val indicatorView: View

    init {
        val textLp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textLp.gravity = Gravity.CENTER
        textView = ZfjTextView(context)
        textView.layoutParams = textLp

        // Sizes are converted from dp and truncated to whole pixels.
        val indicatorLp = LayoutParams(28.dp.toInt(), 3.dp.toInt())
        indicatorLp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        indicatorView = View(context)
        indicatorView.layoutParams = indicatorLp
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#FE5312"))
        // A radius of 1.5 dp, half the bar's height, rounds its ends fully.
        drawable.cornerRadius = 1.5f.dp
        indicatorView.background = drawable

        addView(textView)
        addView(indicatorView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZfjRadioItem)
        val text = typedArray.getString(R.styleable.ZfjRadioItem_text)
        typedArray.recycle()
        textView.text = text
    }

}
