/*
 * Makes any direct child draggable and then snaps it to the right edge, and routes single taps on
 * the first child, or on that child's direct children, to one listener. ViewDragHelper handles the
 * drags: intercepting, capturing, moving freely, and on release starting a slide that
 * computeScroll advances frame by frame. A GestureDetector sees the same events and hit-tests
 * confirmed taps. isDragging links the two, so touch events keep coming while a child is held.
 */
package com.lanmetor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.roundToInt

class DragHelperFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Declared lateinit because the helper's own callback calls it in onViewReleased.
     */
    private lateinit var dragHelper: ViewDragHelper
    private val gestureDetector: GestureDetector
    var onChildViewClickListener: View.OnClickListener? = null
    /**
     * Set on capture and cleared on release.
     */
    private var isDragging = false

    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            // Any child under the pointer may be captured.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                isDragging = true
                return true
            }

            // Returning the proposed position unchanged lets the child follow the finger, even
            // past this layout's edges.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                isDragging = false
                // Always snaps to the right edge. For example, a width of 1080 and a child width
                // of 200 give a left of 880. Top keeps the current y, clamped to
                // 0..height-childHeight. If the child is taller than the layout, coerceAtMost is
                // applied last and top goes negative.
                val finalLeft = width - releasedChild.width
                val finalTop = releasedChild.y.roundToInt().coerceAtLeast(0)
                    .coerceAtMost(height - releasedChild.height)
                dragHelper.smoothSlideViewTo(releasedChild, finalLeft, finalTop)
                // Starts the frame loop that computeScroll continues.
                invalidate()
            }
        })
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                var handled = false
                // Only the first child is hit-tested; a tap outside it returns false.
                val childView = getChildAt(0)
                if (childView != null) {
                    var border = Rect(
                        childView.left,
                        childView.top,
                        childView.right,
                        childView.bottom
                    )
                    val clickX = e.x.toInt()
                    val clickY = e.y.toInt()
                    if (!border.contains(clickX, clickY)) {
                        return handled
                    }
                    // In a group, the first direct child containing the tap gets the click.
                    // Offsets are added one level deep, so a child at 10..60 inside a group whose
                    // left is 50 covers 60..110.
                    if (childView is ViewGroup) {
                        val childCount = childView.childCount
                        if (childCount <= 0) {
                            return handled
                        }
                        var i = 0
                        while (true) {
                            val next = i + 1
                            val widgetChild = childView.getChildAt(i)
                            border = Rect().apply {
                                this.left = childView.left + widgetChild.left
                                this.right = childView.left + widgetChild.right
                                this.top = childView.top + widgetChild.top
                                this.bottom = childView.top + widgetChild.bottom
                            }
                            if (border.contains(clickX, clickY)) {
                                onChildViewClickListener?.onClick(widgetChild)
                                                                    break
                            } else {
                                // The tap hit the group but none of its children, so it is not
                                // consumed.
                                if (next >= childCount) {
                                        return handled
                                }
                                i = next
                            }
                        }
                    } else {
                        onChildViewClickListener?.onClick(childView)
                    }
                    // Reached only after a click was dispatched, or would have been if the
                    // listener was null.
                    handled = true
                }
                return handled
            }
        })
    }

    override fun computeScroll() {
        // Returns true while the slide is unfinished; invalidating again schedules the next step.
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Both the helper and the detector see every event; while a child is captured, returning
        // true keeps the following events arriving here.
        return gestureDetector.onTouchEvent(event) || isDragging
    }
}
