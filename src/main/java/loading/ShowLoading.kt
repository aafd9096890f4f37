/*
 * Composes a modal dialog with a white spinner on a translucent black rounded box, or emits
 * nothing.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A loading dialog while show is true; it closes when the caller stops composing it.
 */
@Composable
fun showLoading(show: Boolean) {
    if (!show) return
    // The empty dismiss callback means back presses and outside taps do not close it; only show
    // turning false does.
    Dialog(onDismissRequest = {}) {
        Box(Modifier.background(Color(0x99000000), RoundedCornerShape(8.dp)).padding(20.dp)) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}
