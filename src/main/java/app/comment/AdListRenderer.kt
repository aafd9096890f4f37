package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lanmetor.dto.CommentListResp

internal class AdListRenderer(
    private val ads: List<CommentListResp.Ad>?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing is emitted for a null or empty list, so no empty hot-area section appears.
        if (!ads.isNullOrEmpty()) {
            showHotAreaList(
                list = ads,
                composer = composer,
                changed = 8
            )
        }
    }
}
