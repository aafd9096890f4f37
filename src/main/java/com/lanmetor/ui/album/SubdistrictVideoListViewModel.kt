/*
 * Holds the paged video list for one subdistrict, filtered by a selectable area, as Compose state.
 * refresh and loadNextPage each launch a request in viewModelScope. Each moves pagingState to
 * started, then to succeeded or failed. On success, refresh replaces videoList and loadNextPage
 * extends it. selectArea changes areaId and areaTitle and then refreshes.
 */
package com.lanmetor.ui.album

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.ListWrapper
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubdistrictVideoListResp
import kotlinx.coroutines.launch
import app.util.PageableLoadStatus

class SubdistrictVideoListViewModel(
    savedStateHandle: SavedStateHandle,
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Read once at construction and never reassigned, so every request from this instance targets
     * the same subdistrict, while areaId can change.
     */
    val subdistrictId: String? = savedStateHandle["subdistrictId"]
    val videoList = mutableStateListOf<SubdistrictVideoListResp>()
    var pagingState by mutableStateOf(PageableLoadStatus())

    var areaId: String? by mutableStateOf(null)
    var areaTitle: String? by mutableStateOf(null)

    init {
        areaId = savedStateHandle["areaId"]
        // Turns a saved title such as "A-B" into "A·B", the same separator selectArea builds.
        areaTitle = savedStateHandle.get<String>("area")?.replace('-', '·')
        // Loads page 1 as soon as the view model is created.
        refresh()
    }

    // A full page of 20 items means more pages may follow
    private fun hasFullPage(result: Result<ListWrapper<SubdistrictVideoListResp>>): Boolean {
        // A missing result or list counts as 0; for example, 20 items gives true and 7 gives
        // false.
        val size = result.result?.list?.size ?: 0
        return size >= 20
    }

    fun loadNextPage() {
        viewModelScope.launch {
            pagingState = pagingState.onNextPageStarted()
            runCatching {
                // currentPage is read after onNextPageStarted has already updated pagingState;
                // null ids are sent as empty strings.
                apiService.getSubdistrictVideos(areaId ?: "", subdistrictId ?: "", pagingState.currentPage, 20)
            }.onFailure {
                pagingState = pagingState.onNextPageFailed()
            }.onSuccess { result ->
                pagingState = pagingState.onNextPageSucceeded(hasFullPage(result))
                videoList.addAll(result.result?.list ?: emptyList())
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            pagingState = pagingState.onRefreshStarted()
            runCatching {
                apiService.getSubdistrictVideos(areaId ?: "", subdistrictId ?: "", 1, 20)
            }.onFailure {
                pagingState = pagingState.onRefreshFailed()
            }.onSuccess { result ->
                pagingState = pagingState.onRefreshSucceeded(hasFullPage(result))
                // Cleared only on success, so a failed refresh keeps the previous items on screen.
                videoList.clear()
                videoList.addAll(result.result?.list ?: emptyList())
            }
        }
    }

    fun selectArea(areaGroup: AreaGroup, area: Area) {
        areaId = area.areaId
        areaTitle = areaGroup.name + "·" + area.name
        refresh()
    }
}
