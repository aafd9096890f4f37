/*
 * Gives a view a rounded outline and an elevation equal to radius; for radius 8f both the corners
 * and the elevation are 8px.
 */
package shadow

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 卡片阴影：按圆角 radius（px）裁出轮廓，并以同样大小的 elevation 投下阴影。
 */
fun View.applyShadow(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    elevation = radius
}
