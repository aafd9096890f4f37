/*
 * IconFont draws one glyph of the icon font as Compose Text; the string resource holds the glyph.
 */
package widget

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import com.solrolia.app.R

/**
 * Built once at file level, so every recomposition reuses the same FontFamily.
 */
private val iconFontFamily = FontFamily(Font(R.font.iconfont))

/**
 * One glyph of the app's icon font (R.font.iconfont, the font IconView draws with), size in dp.
 */
@Composable
fun IconFont(modifier: Modifier = Modifier, size: Dp, @StringRes icon: Int, color: Color) {
    // Dp.toSp divides out the font scale, so the rendered glyph stays size dp whatever the user's
    // text size; 20.dp at scale 1.3 becomes about 15.4sp.
    Text(
        text = stringResource(icon),
        modifier = modifier,
        color = color,
        fontSize = with(LocalDensity.current) { size.toSp() },
        fontFamily = iconFontFamily
    )
}
