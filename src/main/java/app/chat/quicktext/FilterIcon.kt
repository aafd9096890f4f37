/*
 * Renders a platform IconView inside Compose. The dp size is converted to pixels and the Compose
 * color to a packed ARGB int, and both are applied to the view on every update.
 */
package app.chat.quicktext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanmetor.widget.IconView

@Composable
fun FilterIcon(
    modifier: Modifier = Modifier,
    size: Float,
    icon: Int,
    color: Color
) {

    val density = LocalDensity.current
    // Converts dp to pixels at the current screen density; for example, 24 at density 2.0 gives 48
    // px.
    val iconSize = with(density) { size.dp.toPx() }

    AndroidView(
        ::IconView,
        modifier,
        update = {
            it.setIcon(icon)
            it.setTint(color.toArgb())
            it.setIconSize(iconSize.toInt())
        }
    )
}

// Packs the color channels into an ARGB int, rounding each channel to 0..255
private fun Color.toArgb(): Int {
    val argb = ((alpha * 255f + 0.5f).toInt() shl 24) or ((red * 255f + 0.5f).toInt() shl 16) or
        ((green * 255f + 0.5f).toInt() shl 8)
    return (blue * 255f + 0.5f).toInt() or argb
}
