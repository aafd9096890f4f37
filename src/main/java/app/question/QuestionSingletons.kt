/*
 * Keeps composable lambdas as single shared instances. toolbarLambda wraps a ZfjToolbar view for
 * QuestionScreen's top surface. questionScreenLambda shows QuestionScreen with its default view
 * model.
 */
package app.question

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.util.applyStyle
import com.lanmetor.widget.ZfjToolbar

object QuestionSingletons {
    val questionScreenLambda: @Composable () -> Unit = {
        QuestionScreen()
    }

    val toolbarLambda: @Composable () -> Unit = {
        AndroidView(
            factory = { context ->
                ZfjToolbar(context).apply {
                    setTitle("提问")
                    applyStyle(null)
                    // This runs last, so the toolbar's padding ends at zero whatever the earlier
                    // calls set.
                    setPadding(0, 0, 0, 0)
                }
            },
        )
    }
}
