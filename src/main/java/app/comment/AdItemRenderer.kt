/*
 * Shows one ad from a fixed list as a LazyColumn item, picking it by the index the list supplies
 * and passing it to adItem; the scope argument is unused.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanmetor.dto.CommentListResp

// 广告列表（LazyColumn item）
internal class AdItemRenderer(
    private val ads: List<CommentListResp.Ad>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val ad = ads[index]
        // index must be in range.
        adItem(ad)
    }

}
