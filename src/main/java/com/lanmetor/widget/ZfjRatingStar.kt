/*
 * Draws a row of starCount stars for a rating, picking a full, left-half or no drawable for each
 * star. onMeasure sizes the view to every star slot plus 1 dp gaps and padding. onDraw walks the
 * slots left to right, drawing each chosen drawable and advancing by its width plus the gap.
 * setStar stores a new rating and redraws only when the value changes.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.solrolia.app.R
import density.dp

class ZfjRatingStar : View {
    private var starCount: Int = 5
    private val fullStar: Drawable = ContextCompat.getDrawable(context, R.drawable.blt_xingxing)!!
    // The left half of the full star.
    private val halfStar: Drawable = ClipDrawable(ContextCompat.getDrawable(context, R.drawable.blt_xingxing)!!, Gravity.START, ClipDrawable.HORIZONTAL).apply { level = 5000 }
    private val emptyStar: Drawable? = null

    /**
     * The default of 0.5 shows the first star half filled until setStar is called.
     */
    private var rating: Float = 0.5f

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Bounds sit at the origin at intrinsic size, so onDraw places each star only by
        // translating the canvas.
        fullStar.setBounds(0, 0, fullStar.intrinsicWidth, fullStar.intrinsicHeight)
        halfStar.setBounds(0, 0, halfStar.intrinsicWidth, halfStar.intrinsicHeight)

    }

    // 根据评分返回第i颗星对应的图标（空/半/满）
    fun getStarDrawable(i: Int): Drawable? {
        // rate counts the half-stars landing on star i: for rating 3.5, star 2 gets 3 and is full,
        // star 3 gets 1 and is half, and star 4 gets -1 and is empty.
        val rate = (rating - i) * 2
        return when {
            rate <= 0 -> emptyStar
            rate <= 1 -> halfStar
            else -> fullStar
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        repeat(starCount) {
            val starDrawable = getStarDrawable(it) ?: return@repeat
            starDrawable.draw(canvas)
            canvas.translate(starDrawable.intrinsicWidth + 1.dp, 0f)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight +
                starCount * fullStar.intrinsicWidth +
                (starCount - 1).coerceAtLeast(0) * 1.dp
        val height = paddingTop + paddingBottom +
                fullStar.intrinsicHeight
        // The measure specs are ignored; the width is a float because of the dp gap and is
        // truncated here.
        setMeasuredDimension(width.toInt(), height)
    }

    fun setStar(starNumber: Float) {
        if (rating != starNumber) {
            rating = starNumber
            invalidate()
        }
    }
}
