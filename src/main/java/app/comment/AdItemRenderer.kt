package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lanmetor.dto.CommentListResp

// 广告列表（LazyColumn item）
internal class AdItemRenderer(
    private val ads: List<CommentListResp.Ad>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val ad = ads[index]
        // Passes 4 when the composer reports ad changed, otherwise 2; index must be in range.
        ad.showAdCard(composer, if (composer.changed(ad)) 4 else 2)
    }

}
