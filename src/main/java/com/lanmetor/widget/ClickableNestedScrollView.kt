/*
 * A NestedScrollView that turns a single tap into performClick, so a click listener set on the
 * scroll view itself fires while scrolling keeps working.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ClickableNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private val gestureDetector: GestureDetector

    init {
        // 初始化手势检测器
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 在这个方法中调用 performClick() 来触发点击事件
                performClick()
                return true
            }
        })
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 将触摸事件传递给手势检测器处理
        gestureDetector.onTouchEvent(ev)
        // The detector's result is ignored, so scrolling and flinging still receive every event.
        // Dragging past the touch slop keeps the gesture from counting as a tap.
        return super.onTouchEvent(ev)
    }
}
