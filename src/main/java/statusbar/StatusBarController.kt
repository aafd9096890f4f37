package statusbar

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Icon colours of the system bars; true asks for dark icons on a light bar.
 */
class StatusBarController(window: Window, view: View) {
    private val controller = WindowInsetsControllerCompat(window, view)

    fun setLightStatusBar(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }

    fun setLightNavigationBar(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }
}
