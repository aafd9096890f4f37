/*
 * Loads pages of houses for the home list and marks each house with whether it came from the
 * recommendation list. When page 1 comes back empty it swaps in the keyword's recommended houses
 * and publishes their city details to GlobalEvents.recHouseResult; every other load publishes a
 * RecHouseResp flagged false with null fields. Page 1 also sets or clears
 * GlobalEvents.imGroupInfo. Paging keys are 1-based, with a next key only after a full page.
 */
package app.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.exception.ApiException
import app.store.GlobalEvents
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.RecHouseResp

class HomeHouseListPagingSource(
        private val repository: Repository,
        private val req: HouseListReq
) : PagingSource<Int, HouseListResp.House>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HouseListResp.House> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        // The request is copied with the key and load size, so each load replaces whatever page
        // and pageSize req held at construction.
        var result = repository.homeHouseList(req.copy(page=page, pageSize = pageSize))
        // map is called only for its effect of setting isRecList on each house; the list it builds
        // is not kept.
        result.result?.houseList?.map { house ->
            house.isRecList = false
        }
        val houseList = result.result?.houseList
        // An empty first page falls back to the recommended houses for the keyword
        if (page == 1 && (houseList == null || houseList.isEmpty())) {
            // A null keyword is sent as an empty string. The fallback replaces result, so the
            // success check, the returned list and imGroupInfo below all come from the
            // recommendation response.
            result = repository.recHouseList(req.keyword ?: "")
            result.result?.houseList?.map { house ->
                house.isRecList = true
            }
            GlobalEvents.recHouseResult.value = RecHouseResp(
                    result.result?.otherCity,
                    result.result?.cityName,
                    result.result?.cityId,
                    true
            )
        } else {
            GlobalEvents.recHouseResult.value = RecHouseResp(null, null, null, false)
        }
        // This tests the key being loaded, not req.page as given at construction.
        if (page == 1){
            // An id that is null or empty counts as no group and clears the published value.
            if (result.result?.imGroupInfo?.id?.isNotEmpty() == true){
                GlobalEvents.imGroupInfo.value = result.result?.imGroupInfo
            } else {
                GlobalEvents.imGroupInfo.value = null
            }
        }
        return if (result.isSuccessful) {
            val data = result.result
            // With loadSize 20, 20 houses give nextKey 2, while 19 or none end paging.
            val list = data?.houseList ?: emptyList()
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (list.size >= pageSize) page + 1 else null
            )
        } else {
            LoadResult.Error(ApiException(result.msg, result.throwable))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HouseListResp.House>): Int? {
        return 1
    }
}
