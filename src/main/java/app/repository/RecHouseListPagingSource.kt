/*
 * Serves the recommended houses for a fixed keyword as a single page. Each load fetches the whole
 * list through repository.recHouseList and never offers a next key, so paging stops after one
 * load; a failed result becomes LoadResult.Error wrapping an ApiException.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.HouseListResp

class RecHouseListPagingSource(
        private val repository: Repository,
        private val keyword: String,
) : PagingSource<Int, HouseListResp.House>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HouseListResp.House> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        // Neither the page nor the load size is sent, so every load asks for the same list.
        val result = repository.recHouseList(keyword)
        return if (result.isSuccessful) {
            val data = result.result
            // A null body or houseList yields an empty page.
            val list = data?.houseList ?: emptyList()
            // The whole list arrives in one response, so no next page follows.
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HouseListResp.House>): Int? {
        // Refresh reloads from page 1.
        return 1
    }
}
