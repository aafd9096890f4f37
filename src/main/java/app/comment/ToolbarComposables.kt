/*
 * Holds a Compose lambda that hosts a ZfjToolbar through AndroidView, created by the factory with
 * a fixed title, applyStyle(null) and zero padding.
 */
package app.comment

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.util.applyStyle
import com.lanmetor.widget.ZfjToolbar

object ToolbarComposables {

    val toolbarContent: @Composable () -> Unit = {
        AndroidView(factory = { context ->
            ZfjToolbar(context).apply {
                setTitle("帖子")
                applyStyle(null)
                setPadding(0, 0, 0, 0)
            }
        })
    }
}
