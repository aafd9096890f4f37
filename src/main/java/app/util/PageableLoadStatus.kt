/*
 * Tracks a paged list's refresh and load-more state as an immutable value whose transition methods
 * each return a changed copy. The companion helpers write the start state into a MutableState,
 * await the request, then write a success or failure state, so Compose sees each step. A
 * successful response moves the state to success; the optional predicate then decides hasMore, and
 * a null predicate means true.
 */
package app.util

import androidx.compose.runtime.MutableState
import com.lanmetor.dto.Result

data class PageableLoadStatus(
    val isRefreshing: Boolean = false,//是否正在下拉刷新
    val isMoreLoading: Boolean = false,//是否正在加载更多
    val currentPage: Int = 1,//当前加载的页码
    val hasMore: Boolean = true,
    val isLoadError: Boolean = false//加载是否出错，isRefreshing的直接结果，用于判断要不要显示“下拉刷新”还是“加载失败”
) {
    fun onRefreshStarted(): PageableLoadStatus {
        return copy(
            isRefreshing = true,
            isMoreLoading = false,
            currentPage = 1,//下拉刷新从第一页开始
            hasMore = true,//默认为true
            isLoadError = false//默认为false
        )
    }

    fun onRefreshSucceeded(hasMore: Boolean): PageableLoadStatus {
        return copy(
            isRefreshing = false,
            hasMore = hasMore
        )
    }

    /**
     * The page stays at 1 and hasMore stays true from onRefreshStarted, so a later refresh or next
     * page starts from page 1.
     */
    fun onRefreshFailed(): PageableLoadStatus {
        return copy(
            isRefreshing = false,
            isLoadError = true
        )
    }

    /**
     * The page is increased before the request runs, so the request can read the page it should
     * fetch from the status.
     */
    fun onNextPageStarted(): PageableLoadStatus {
        return copy(
            isRefreshing = false,
            isMoreLoading = true,
            currentPage = currentPage + 1,
            hasMore = true,
            isLoadError = false
        )
    }

    fun onNextPageSucceeded(hasMore: Boolean): PageableLoadStatus {
        return copy(
            isRefreshing = false,
            isMoreLoading = false,
            hasMore = hasMore,
            isLoadError = false
        )
    }

    /**
     * Undoes the increase from onNextPageStarted: starting at page 3 moves to 4, and a failure
     * moves back to 3; from 1 the page goes to 2 and back to 1, never below.
     */
    fun onNextPageFailed(): PageableLoadStatus {
        return copy(
            isRefreshing = false,
            isMoreLoading = false,
            currentPage = (currentPage - 1).coerceAtLeast(1),//注意不要把页码置为0了
            hasMore = true,
            isLoadError = false
        )
    }

    companion object {
        /**
         * Unlike requestRefreshInner, isSuccess has no default here, so callers must pass null
         * explicitly to get hasMore = true.
         */
        suspend fun <R> requestNextPageInner(
            status: MutableState<PageableLoadStatus>,
            request: suspend () -> Result<R>,
            isSuccess: ((result: Result<R>) -> Boolean)?,
        ): Result<R> {
            status.value = status.value.onNextPageStarted()
            val result = request()
            if (result.isSuccessful) {
                // status.value is read again after the request, so any change made to the status
                // while the request ran is kept in the copy.
                status.value = status.value.onNextPageSucceeded((isSuccess == null) || isSuccess(result))
            } else {
                status.value = status.value.onNextPageFailed()
            }
            return result
        }

        suspend fun <R> requestRefreshInner(
            status: MutableState<PageableLoadStatus>,
            request: suspend () -> Result<R>,
            isSuccess: ((result: Result<R>) -> Boolean)? = null,
        ): Result<R> {
            status.value = status.value.onRefreshStarted()
            val result = request()
            if (result.isSuccessful) {
                status.value = status.value.onRefreshSucceeded((isSuccess == null) || isSuccess(result))
            } else {
                status.value = status.value.onRefreshFailed()
            }
            return result
        }
    }
}
