package app.chat.quicktext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.PageableLoadStatus
import com.solrolia.app.R

/**
 * Last row of a paged LazyColumn. Being composed means it scrolled into view, so it asks for the
 * next page once per list size while more pages remain; a tap asks again after a failed page.
 */
@Composable
fun <T> ListLoadingFooter(items: List<T>, status: PageableLoadStatus, onLoadMore: () -> Unit) {
    val canLoad = items.isNotEmpty() && status.hasMore && !status.isRefreshing && !status.isMoreLoading
    val requestedSize = remember { mutableStateOf(-1) }
    // Requested once per size, so a failed page (same size) is not retried in a loop.
    LaunchedEffect(items.size, canLoad) {
        if (canLoad && requestedSize.value != items.size) {
            requestedSize.value = items.size
            onLoadMore()
        }
    }
    val text = when {
        status.isRefreshing -> ""
        items.isEmpty() -> if (status.isLoadError) "加载失败，下拉刷新重试" else "没有找到相关数据"
        status.isMoreLoading || status.hasMore -> "正在加载更多..."
        else -> "没有更多数据啦~"
    }
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = canLoad, onClick = onLoadMore)
            .padding(vertical = 15.dp),
        color = colorResource(id = R.color.grey_999999),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}
