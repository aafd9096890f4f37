/*
 * Feeds the Paging library pages of collected entries from repository.collectedSubdistrictList,
 * keyed by 1-based page number. A successful result becomes a page whose next key exists only when
 * the page came back full, and a failed one becomes LoadResult.Error wrapping an ApiException.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.CollectedSubdistrictResp

class CollectedSubdistrictListPagingSource(
        private val repository: Repository,
) : PagingSource<Int, CollectedSubdistrictResp.Collect>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectedSubdistrictResp.Collect> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        val result = repository.collectedSubdistrictList(page, pageSize)
        return if (result.isSuccessful) {
            val data = result.result
            // A null response body or a null collectList counts as an empty page, which also ends
            // paging.
            val list = data?.collectList ?: emptyList()
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (list.size >= pageSize) page + 1 else null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CollectedSubdistrictResp.Collect>): Int? {
        // Refresh ignores the current scroll state and reloads from page 1.
        return 1
    }
}
