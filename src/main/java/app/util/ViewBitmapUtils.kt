package app.util

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.graphics.Canvas
import android.graphics.Rect
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat.getColor

/**
 * 在 Android 8.0（API 级别 26）及以上版本中，使用 PixelCopy API 进行光栅化，失败时使用 [View.getDrawingCache]。
 * 可以设置 [width]和 [height]的值来裁剪一部分的内容绘制。
 * @receiver [View] 需要绘制截图的View。
 * @param width 最终绘制出来的图像的宽度，小于等于 0 时使用 [View.getWidth]。
 * @param height 最终绘制出来的图像的高度，小于等于 0 时使用 [View.getHeight]。
 * @param bitmapConfig 绘制出来的图像的类型，仅在 Android 8.0 以下使用，如果需要保持透明度的话，这里就需要选择为 [Bitmap.Config.ARGB_8888]。
 * @param window 用于 [PixelCopy]的[Window]对象，默认为 View 所在 Activity 的 window。
 * 在 Android 8.0 及以上为 null 时不会回调。
 * @param bitmapCallback 生成 [Bitmap] 时的回调。
 */
fun View.captureViewBitmap(
    width: Int = 0,
    height: Int = 0,
    bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,
    window: Window? = context.getActivity()?.window,
    bitmapCallback: (Bitmap) -> Unit,
) {
    // Non-positive sizes fall back to the view's size, e.g. width 0 on a 320px-wide view gives
    // 320.
    val widthVal = if (width <= 0) this.width else width
    val heightVal = if (height <= 0) this.height else height
    // 如果 PixelCopy 支持截取
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 拿不到 window 时，无法使用 PixelCopy
        if (window == null) return

        // bitmapConfig is ignored here; this branch always copies into ARGB_8888.
        try {
            val bitmap = Bitmap.createBitmap(widthVal, heightVal, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            getLocationInWindow(location)

            // The source rect is in window coordinates: a view at (10, 50) sized 100x40 copies
            // Rect(10, 50, 110, 90).
            PixelCopy.request(
                window,
                Rect(location[0], location[1], location[0] + widthVal, location[1] + heightVal),
                bitmap,
                {
                    // Any other result falls back to the drawing cache.
                    if (it == PixelCopy.SUCCESS) {
                        bitmapCallback(bitmap)
                    } else {
                        isDrawingCacheEnabled = true
                        buildDrawingCache()
                        drawingCache?.let(bitmapCallback)
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: Throwable) {
            isDrawingCacheEnabled = true
            buildDrawingCache()
            val cache = drawingCache
            if (cache != null) bitmapCallback(cache)
        }
    } else {
        val bitmap = Bitmap.createBitmap(widthVal, heightVal, bitmapConfig)
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            // Draws from the top-left; content past widthVal or heightVal is clipped.
            draw(canvas)
            canvas.setBitmap(null)
            bitmapCallback(bitmap)
        }
    }
}

fun View.applyStyle(listener: WindowInsetsListener?) {
    WindowInsetsDelegate.setInsetsListener(this, listener)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(getColor(context, colorRes))
}

fun TextView.setTextIfChanged(text: CharSequence?) {
    val oldText = this.text.toString()
    val newText = text?.toString() ?: ""
    if (oldText == newText) return
    setText(text)
}
