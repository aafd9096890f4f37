/*
 * Image view that implements Checkable by drawing a rectangular border over the image. The border
 * is 3 dp in checkedColor when checked and 1 dp in uncheckedColor otherwise. Changing the state
 * invalidates the view so onDraw repaints the border.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import density.DensityUtil

class AlbumGalleryPreviewImageView(context: Context, attrs: AttributeSet?)
    : AppCompatImageView(context, attrs), Checkable {
    private var checked: Boolean = false
    /**
     * Fully transparent by default, so an unchecked item shows no border until this is set.
     */
    var uncheckedColor = 0x00000000.toInt()
    private val paint  = Paint()
    /**
     * Setting either color does not redraw; the new color appears on the next onDraw.
     */
    var checkedColor = 0xff0000ff.toInt()
    /**
     * SRC_OVER blends the border with the pixels beneath it, so a transparent border leaves them untouched.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * The stroke is centred on the view's edges, so part of its width lies outside the bounds.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.xfermode = xfermode
        if(checked){
            paint.strokeWidth = DensityUtil.dpToPx(3).toFloat()
            paint.color = checkedColor
        }else{
            paint.strokeWidth = DensityUtil.dpToPx(1).toFloat()
            paint.color = uncheckedColor
        }
        canvas.drawRect(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                paint
        )
    }

    override fun setChecked(checked: Boolean) {
        // Redraws only on a real change, while toggle always flips and redraws.
        if( this.checked != checked) {
            this.checked = checked
            invalidate()
        }
    }

    override fun toggle() {
        checked = !checked
        invalidate()
    }
}
