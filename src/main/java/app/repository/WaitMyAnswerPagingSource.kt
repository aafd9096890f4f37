/*
 * Feeds Paging with page-numbered comment lists. Each load requests one page from the repository,
 * then turns success into a Page with neighbour keys and failure into an Error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import com.lanmetor.dto.WaitMyAnswerResp

/**
 * 待我回答列表的分页数据源
 * 基于页码的分页实现
 */
class WaitMyAnswerPagingSource(
    private val repository: Repository
) : PagingSource<Int, WaitMyAnswerResp.Comment>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, WaitMyAnswerResp.Comment> {
        // 当前页码，如果没有则从第1页开始
        val currentPage = params.key ?: 1
        // The end-of-list check below compares against this same size.
        val pageSize = params.loadSize

        // 获取数据
        val result = repository.waitMyAnswerList(currentPage, pageSize)

        return if (result.isSuccessful) {
            // A successful result with a null body yields an empty page.
            val response = result.result
            // 获取评论列表
            val comments = response?.commentList ?: emptyList()

            // 构建上一页和下一页的key
            val prevKey = if (currentPage > 1) currentPage - 1 else null
            // A short page ends paging: pageSize 20 with 13 comments gives null, and 20 comments
            // gives page 2.
            val nextKey = if (comments.size >= pageSize) currentPage + 1 else null

            PagingSource.LoadResult.Page(
                data = comments,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } else {
            // 请求失败
            PagingSource.LoadResult.Error(
                ApiException(result.msg, result.throwable)
            )
        }
    }

    /**
     * Ignores the anchor position and always reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, WaitMyAnswerResp.Comment>): Int? {
        // 刷新时返回第1页
        return 1
    }
}
