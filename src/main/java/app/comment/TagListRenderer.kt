/*
 * Passes the tag strings to PhotoGrid as its images when the list is non-null and non-empty;
 * otherwise the item draws nothing.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.quicktext.PhotoGrid

internal class TagListRenderer(
    private val tags: List<String>?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (!tags.isNullOrEmpty()) {
            PhotoGrid(images = tags)
        }
    }
}
