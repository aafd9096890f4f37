/*
 * A RecyclerView that decides, during each move, whether its parent may intercept touches. It
 * compares the horizontal and vertical distance from the touch-down point and keeps the gesture
 * only if it can still scroll in the dominant direction.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class FixScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var lastTouchX = 0f
    var lastTouchY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                // Claims the gesture at touch-down so the parent cannot take it before the first
                // move is judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // lastTouchX and lastTouchY are set only on ACTION_DOWN, so distances are measured
                // from the start of the gesture rather than from the previous move.
                if ((x - lastTouchX).absoluteValue > (y - lastTouchY).absoluteValue) {
                    // Finger travel is reversed to give the scroll direction. Moving from x=100 to
                    // x=60 asks canScrollHorizontally(40); if the list cannot scroll further that
                    // way, the parent may intercept.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally((lastTouchX - x).roundToInt()))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically((lastTouchY - y).roundToInt()))
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releases the claim when the gesture ends so that later gestures start fresh.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
