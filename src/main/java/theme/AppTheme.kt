package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solrolia.app.R

/**
 * Material theme of the app's Compose screens: the brand orange as primary colour.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = colorResource(R.color.color_ff6a39)), content = content)
}
