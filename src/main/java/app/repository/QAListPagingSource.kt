/*
 * Pages question-and-answer comments for the Paging library by copying the given QAListReq with
 * each requested page number and passing it to repository.qaList. Keys are 1-based; a failed
 * result becomes LoadResult.Error wrapping an ApiException, and a successful one becomes a page.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.QAListItemResp
import com.lanmetor.dto.QAListReq

class QAListPagingSource(
    private val repository: Repository,
    private val qaListReq: QAListReq
) : PagingSource<Int, QAListItemResp>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QAListItemResp> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        // Only the page is replaced; the request keeps whatever page size qaListReq carries, while
        // nextKey below still compares against loadSize.
        val req = qaListReq.copy(page = page)
        val result = repository.qaList(req)
        return if (result.isSuccessful) {
            val data = result.result
            // A null body or commentList gives an empty page and no next key.
            val list = data?.commentList ?: emptyList()
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (list.size >= pageSize) page + 1 else null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, QAListItemResp>): Int? {
        // Refresh always restarts from page 1.
        return 1
    }
}
