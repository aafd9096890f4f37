/*
 * Pages the operators returned by repository.collectedAgentList for the Paging library, with
 * 1-based page numbers as keys. Each load asks for one page, turns an unsuccessful result into a
 * LoadResult.Error carrying its message and throwable, and decides whether more pages exist from
 * how many items came back.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.CollectedAgentListResp

class CollectedAgentListPagingSource(
        private val repository: Repository,
) : PagingSource<Int, CollectedAgentListResp.Operator>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectedAgentListResp.Operator> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        val result = repository.collectedAgentList(page, pageSize)
        return if (result.isSuccessful) {
            val data = result.result
            val list = data?.operatorList ?: emptyList()
            // A full page ends the list only when it is short: with loadSize 20, 20 items give
            // nextKey page+1 and 19 give null; page 1 never has a prevKey.
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (list.size >= pageSize) page + 1 else null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CollectedAgentListResp.Operator>): Int? {
        // A refresh always restarts from page 1, whatever was on screen.
        return 1
    }
}
