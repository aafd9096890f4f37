/*
 * Custom on/off switch that draws a rounded track with a white circular thumb. A single fraction
 * from 0 to 1 drives both the thumb's x position and the track color, blended from offColor to
 * onColor. An ObjectAnimator animates fraction, or it is set directly when animation is off. The
 * on flag flips right after the animation starts, so isChecked and the listener report the target
 * state while the thumb is still moving. onSizeChanged lays out the track and places the thumb
 * from on.
 */
package com.elvalio.baseui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.Keep
import ui.dimens.itemHeight
import ui.dimens.itemSpacing
import ui.dimens.scale

class BltSwitch(context: Context, attrs: AttributeSet?) : View(context, attrs), Checkable {
    private var on: Boolean = false
    private var thumbX: Float = 0.0f
    /**
     * Kept because the ObjectAnimator finds setFraction through reflection by the name "fraction",
     * so shrinking must not rename or drop it.
     */
    @Keep
    var fraction: Float = 0f
        set(value) {
            // Example: height 40, width 80, no padding and scale 2 give radius 18, startX 20 and
            // endX 60, so a value of 0.5 puts the thumb at 40.
            if (field == value) return
            // update thumb position
            val thumbRadius = (height - paddingTop - paddingBottom - scale * 2) / 2f
            val startX = paddingLeft + scale + thumbRadius
            val endX = width - paddingRight - scale - thumbRadius
            thumbX = startX + (endX - startX) * value

            // update background color
            val bgColor = colorEvaluator.evaluate(
                value,
                offColor,
                onColor,
            ) as Int
            background.setColor(bgColor)
            field = value
            invalidate()
        }
    private var paint = Paint()
    private var colorEvaluator = ArgbEvaluator()
    private var onColor = 0xff0000ff.toInt()
    private var offColor = 0xff000066.toInt()
    private var background = GradientDrawable().apply { setColor(offColor) }
    /**
     * Receives the new state after each flip, whether it came from setChecked, toggle or
     * updateChecked.
     */
    var onStatusChangeListener: ((Boolean) -> Unit)? = null
    var onStatusChangeFromUserListener: ((Boolean) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        background.draw(canvas)
        val radius = (height - paddingTop - paddingBottom - scale * 2) / 2f
        paint.color = 0xffffffff.toInt()
        canvas.drawCircle(
            thumbX,
            paddingTop + (height - paddingTop - paddingBottom) / 2f,
            radius,
            paint
        )
    }

    /**
     * 是否是选中状态
     * @param k 是否是选中状态
     * @param animate 是否以动画形式改变选中状态
     */
    fun updateChecked(k: Boolean, animate: Boolean = true) {
        // Skips when already in the requested state, so calling setChecked(true) twice animates
        // once.
        if (k == on) return

        animateToggle(animate)
    }

    private fun setOn(k: Boolean) {
        if (on != k) {
            on = k
            // 界面更新依赖 on
            invalidate()
        }
    }

    /**
     * From off, the animator runs forward from 0 to 1; from on, it reverses from 1 to 0. Without
     * animation, fraction jumps straight to the end value. Either way the state flips without any
     * target check.
     */
    fun animateToggle(animate: Boolean) {
        if (animate) {
            if (on) {
                toggleAnimator.reverse()
            } else {
                toggleAnimator.start()
            }
        } else {
            fraction = if (on) 0f else 1f
        }
        setOn(!on)
        onStatusChangeListener?.invoke(on)
    }

    override fun isChecked(): Boolean {
        return on
    }

    override fun setChecked(k: Boolean) {
        updateChecked(k)
    }

    override fun toggle() {
        animateToggle(true)
    }

    /**
     * Built lazily on the first animated toggle; each run takes 500 ms.
     */
    private val toggleAnimator by lazy {

        val objectAnimator = ObjectAnimator.ofFloat(this, "fraction", 0f, 1f).apply {
            duration = 500L
        }
        objectAnimator
    }

    /**
     * Prefers itemSpacing by itemHeight, limited by the parent's measure specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.resolveSize(itemSpacing, widthMeasureSpec),
            View.resolveSize(itemHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A corner radius of half the inner height makes the track ends semicircles.
        background.cornerRadius = (h - paddingTop - paddingBottom) * 0.5f
        background.setBounds(
            paddingLeft,
            paddingTop,
            w - paddingRight,
            h - paddingBottom
        )
        val radius = (height - paddingTop - paddingBottom - scale * 2) / 2f
        val startX = paddingLeft + scale + radius
        val endX = width - paddingRight - scale - radius
        // Places the thumb from on, not from fraction, because the end points moved with the new
        // size.
        thumbX = if (on) endX else startX
    }
}
