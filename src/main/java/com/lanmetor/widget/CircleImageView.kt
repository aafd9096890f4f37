/*
 * An image view that clips itself to a circle through clipRound, then lets BackgroundFactory build
 * a background from its XML attributes. It offers only the two-argument constructor that is used
 * when inflating from XML.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.noober.background.BackgroundFactory
import app.view.clipRound

class CircleImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipRound(circle = true)
        BackgroundFactory.setViewBackground(context, attrs, this)
    }
}
