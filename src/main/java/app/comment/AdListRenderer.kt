/*
 * Passes the whole ad list to hotAreaItem as a single LazyColumn item, and emits nothing when the
 * list is null or empty.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanmetor.dto.CommentListResp

internal class AdListRenderer(
    private val ads: List<CommentListResp.Ad>?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (!ads.isNullOrEmpty()) {
            hotAreaItem(ads)
        }
    }
}
