package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.quicktext.PhotoGrid

internal class TagListRenderer(
    private val tags: List<String>?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Null or empty tags emit nothing; the tag strings go to PhotoGrid as images.
        if (!tags.isNullOrEmpty()) {
            PhotoGrid(
                images = tags,
                composer = composer,
                changed = 8
            )
        }
    }
}
