/*
 * Gives fixed composable lambdas for previews. previewScaffold wraps the subdistrict search route
 * in ProvideWindowInsets so the route can read window insets. cancelButton is a RowScope slot
 * showing a fixed label in a color resource.
 */
package app.ui.subdistrict

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.google.accompanist.insets.ProvideWindowInsets
import com.solrolia.app.R

object PreviewSingletons {

    val previewContent: @Composable () -> Unit = @Composable {
        SubdistrictSearchRoute()
    }

    val previewScaffold: @Composable () -> Unit = @Composable {
        ProvideWindowInsets(content = previewContent)
    }

    val cancelButton: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = "取消",
            color = colorResource(id = R.color.blue_057837)
        )
    }
}
