/*
 * RecyclerView that never scrolls or intercepts touches and turns a single tap anywhere on it into
 * its own click, so it acts as one clickable block.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

/**不拦截、不滚动，单击时触发点击事件的RecyclerView
 *
 */
class NoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    /**
     * onDown returns true so the detector keeps receiving the gesture and can report the tap.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            performClick()
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }
    })


    /**
     * RecyclerView's own touch handling is skipped, which is why the list doesn't scroll.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }

    /**
     * Child views still receive touches directly.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false;
    }
}
