/*
 * Keeps a list of sublet entries filtered by an optional area group and area, fetched from
 * repository.localSubletList in pages of 20. A refresh, started once from init, asks for page 1
 * and replaces the list. requestNextPage asks for the page held in uiState and appends it. Both
 * requests go through the PageableLoadStatus helpers, which update the shared uiState. Changing
 * either filter stores it and schedules a new refresh that reads both filters.
 */
package com.lanmetor.ui.qa.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import app.util.PageableLoadStatus
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.SubletListResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubletListViewModel(private val repository: Repository) : ViewModel() {
    /**
     * While null, the request passes a null areaId for this filter.
     */
    private val currentArea = MutableStateFlow<Area?>(null)
    private val currentAreaGroup = MutableStateFlow<AreaGroup?>(null)
    val infos = mutableStateListOf<SubletListResp.Info>()

    /**
     * Epoch milliseconds of the last successful refresh. It stays 0 until one succeeds.
     */
    var lastRefreshTime by mutableStateOf(0L)
    val uiState = mutableStateOf<PageableLoadStatus>(PageableLoadStatus())

    init {
        requestRefresh()
    }

    /**
     * Items are appended only when the helper reports success. On failure the list is left as it
     * was.
     */
    fun requestNextPage() {
        viewModelScope.launch {
            PageableLoadStatus.requestNextPageInner(
                status = uiState,
                request = {
                    val areaGroup = currentAreaGroup.value?.areaId
                    val area = currentArea.value?.areaId
                    repository.localSubletList(areaGroup, area, uiState.value.currentPage, 20)
                },
                isSuccess = { (it.result?.list?.size ?: 0) >= 20 },
            ).takeIf { it.isSuccessful }?.let { infos.addAll(it.result?.list ?: emptyList()) }
        }
    }

    fun requestRefresh() {
        viewModelScope.launch {
            PageableLoadStatus.requestRefreshInner(uiState,
                request = {
                    val areaGroup = currentAreaGroup.value?.areaId
                    val area = currentArea.value?.areaId
                    repository.localSubletList(areaGroup, area, 1, 20)
                },
                isSuccess = { (it.result?.list?.size ?: 0) >= 20 },
            ).takeIf { it.isSuccessful }?.let {
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the old items.
                infos.clear()
                infos.addAll(it.result?.list ?: emptyList())
                lastRefreshTime = System.currentTimeMillis()
            }
        }
    }

    fun sendImMessage(targetId: String, message: String) {
        viewModelScope.launch {
            // The result of the send is not read.
            repository.sendImMessage( targetId, message)
        }
    }

    fun updateCurrentArea(area: Area?) {
        currentArea.value = area
        viewModelScope.launch {
            // The short pause lets a filter change made just after this one land before the
            // request reads both filters. A refresh already running is awaited before a new one starts.
            delay(50)
            snapshotFlow { uiState.value.isRefreshing }.first { !it }
            requestRefresh()
        }
    }

    fun updateCurrentAreaGroup(areaGroup: AreaGroup?) {
        currentAreaGroup.value = areaGroup
        viewModelScope.launch {
            // This uses the same pause, and the same wait for a running refresh, as
            // updateCurrentArea.
            delay(50)
            snapshotFlow { uiState.value.isRefreshing }.first { !it }
            requestRefresh()
        }
    }
}
