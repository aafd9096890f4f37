/*
 * Linear layout that always measures itself as exactly the size its parent offers, whatever mode
 * the parent's spec uses.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

// 以精确模式测量，宽高取父布局给出的尺寸
class BottomChoiceParentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Example: an AT_MOST 500 width becomes EXACTLY 500, so wrap_content still fills the
		// offered width.
		val width = MeasureSpec.getSize(widthMeasureSpec)
		val height = MeasureSpec.getSize(heightMeasureSpec)

		super.onMeasure(
			MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
		)
	}

	/**
	 * Only defers to LinearLayout.
	 */
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
	}
}
