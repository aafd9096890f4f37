/*
 * Lets the user drag the layout upward from a thin strip along its bottom edge, and hides it when
 * released after a long enough drag. The gesture listener moves the view with offsetTopAndBottom
 * and keeps the total shift in offset. onLayout reapplies that shift after a relayout.
 * onTouchEvent decides on release whether to hide the view, then restores its position.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import com.noober.background.view.BLConstraintLayout
import density.dp
import kotlin.math.abs
import kotlin.math.roundToInt

class SwipeToDismissLayout(context: Context, attrs: AttributeSet?): BLConstraintLayout(context, attrs) {
    private val gestureDetector = GestureDetectorCompat(context, DragGestureListener())
    /**
     * Vertical shift in pixels, never positive, because a drag that would end below the start
     * resets it to zero.
     */
    private var offset = 0
    private var swiping = false

    inner class DragGestureListener: GestureDetector.SimpleOnGestureListener(){
        override fun onDown(e: MotionEvent): Boolean {
            // A swipe may only start within the bottom 25dp of the layout
            swiping = e.y > height - 25.dp
            return swiping
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (swiping){
                // Keeps parent containers from taking over the gesture once a swipe is active.
                parent.requestDisallowInterceptTouchEvent(true)
                val upOffset = (e2.y - e1.y).roundToInt()
                // For example, offset -10 with upOffset -6 moves the view up 6 more and makes
                // offset -16, while upOffset 12 would give 2 and snap back to zero.
                val tempOffset = offset + upOffset
                if (tempOffset > 0) {
                    ViewCompat.offsetTopAndBottom(this@SwipeToDismissLayout, -offset)
                    offset = 0
                } else {
                    ViewCompat.offsetTopAndBottom(this@SwipeToDismissLayout, upOffset)
                    offset = tempOffset
                }
            }
            return swiping
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without this, a relayout during a drag would move the view back while offset still
        // records the shift.
        if (offset != 0) {
            ViewCompat.offsetTopAndBottom(this, offset)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((event.actionMasked == MotionEvent.ACTION_CANCEL || event.actionMasked == MotionEvent.ACTION_UP) && swiping) {
            // Dismiss once dragged at least 15dp, then move back to the original position
            if (abs(offset) >= 15.dp.roundToInt()) {
                visibility = View.GONE
            }
            ViewCompat.offsetTopAndBottom(this, -offset)
            offset = 0
        }
        // A down event outside the strip returns false, so the rest of that gesture is not
        // delivered here.
        return gestureDetector.onTouchEvent(event)
    }
}
