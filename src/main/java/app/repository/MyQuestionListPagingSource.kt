/*
 * Pages the signed-in user's questions from repository.myQuestionList, using 1-based page numbers
 * as keys. Successful loads become pages whose next key appears only when a full page was
 * returned; failures become LoadResult.Error with the result's message and throwable.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.MyQuestionResp

class MyQuestionListPagingSource(
    private val repository: Repository,
) : PagingSource<Int, MyQuestionResp.Comment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyQuestionResp.Comment> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        val result = repository.myQuestionList(page, pageSize)
        return if (result.isSuccessful) {
            val data = result.result
            // A missing body or questionList yields an empty page, which also stops further loads.
            val list = data?.questionList ?: emptyList()
            LoadResult.Page(
                data = list,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (list.size >= pageSize) page + 1 else null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyQuestionResp.Comment>): Int? {
        // Refresh always goes back to page 1.
        return 1
    }
}
