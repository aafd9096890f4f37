/*
 * A RecyclerView that passes its XML attributes to BackgroundFactory during construction, so a
 * background can be built for it from those attributes.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

class BLRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }
}
