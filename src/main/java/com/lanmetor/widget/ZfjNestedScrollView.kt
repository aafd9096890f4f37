/*
 * Extends NestedScrollView to report when scrolling has stopped. Each touch event and each scroll
 * change cancels and re-posts one shared runnable 100 ms ahead, so the listener fires only after
 * 100 ms with neither.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import logging.AppLogger

class ZfjNestedScrollView : NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var onScrollStopListener: ((View) -> Unit)? = null

    private fun notifyScrollStop(view: ZfjNestedScrollView) {
        onScrollStopListener?.invoke(view)
        AppLogger.info("onScrollStopListener=$onScrollStopListener")
    }

    private val scrollStopRunnable: Runnable = Runnable {
        notifyScrollStop(this@ZfjNestedScrollView)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Removing first keeps at most one pending callback and pushes the deadline back on every
        // event.
        removeCallbacks(scrollStopRunnable)
        postDelayed(scrollStopRunnable, 100)
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        removeCallbacks(scrollStopRunnable)
        postDelayed(scrollStopRunnable, 100)
    }
}
