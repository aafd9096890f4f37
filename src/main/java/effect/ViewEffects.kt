package effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * While enabled, the view fades to half alpha as it is pressed and back when released; the touch
 * is not consumed, so clicks still reach the view's listener. Disabling restores full alpha.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setAnimatedAlpha(enabled: Boolean) {
    if (!enabled) {
        setOnTouchListener(null)
        alpha = 1f
        return
    }
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().alpha(0.5f).setDuration(150).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().alpha(1f).setDuration(150).start()
        }
        false
    }
}
