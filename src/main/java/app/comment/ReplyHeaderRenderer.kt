/*
 * Draws the header above the sub-comment replies only when the reply list is non-null and
 * non-empty. It stacks three parts in a Column: a 13dp gap, a 12dp full-width grey band and a bold
 * 17sp "全部回复" title.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrolia.app.R
import com.lanmetor.dto.CommentListResp

// 二级评论标题
internal class ReplyHeaderRenderer(
    private val subComments: List<CommentListResp.SubComment>?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With no replies the item emits nothing, so it adds no height to the list.
        if (!subComments.isNullOrEmpty()) {
            Column {
                Spacer(modifier = Modifier.height(height = 13.dp))
                // The background is drawn over the box that the later fillMaxWidth and height
                // produce, so the grey fills the full 12dp-high strip.
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.grey_f7f7f7))
                        .fillMaxWidth()
                        .height(height = 12.dp)
                )
                // The two padding calls add up, leaving 12dp above the title and 15dp on each
                // side.
                Text(
                    text = "全部回复",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 15.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
