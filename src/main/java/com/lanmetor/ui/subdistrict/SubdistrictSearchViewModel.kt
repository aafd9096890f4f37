/*
 * Holds the state of a debounced subdistrict search. The keyword starts from the saved
 * "subdistrict" argument and is searched at once if it is not blank. Each text change stores the
 * keyword, then scheduleSearch waits 200 ms and searches only if the text has not changed.
 * requestSearch runs through PageableLoadStatus.requestRefreshInner, which drives uiState, and it
 * replaces results only on success while the keyword still matches.
 */
package com.lanmetor.ui.subdistrict

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetor.dto.SubdistrictListResp
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.Repository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.PageableLoadStatus

@HiltViewModel
class SubdistrictSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * A missing areaId is sent to the repository as an empty string.
     */
    private val areaId: String? = savedStateHandle["areaId"]
    private val subdistrict: String? = savedStateHandle["subdistrict"]

    private val uiState = mutableStateOf(PageableLoadStatus())

    private val keyword = mutableStateOf(subdistrict ?: "")
    private val results = mutableStateListOf<SubdistrictListResp>()

    init {
        getKeyword().let {
            if (!it.isBlank()) {
                requestSearch(it)
            }
        }
    }

    fun getUiState(): MutableState<PageableLoadStatus> = uiState

    fun getKeyword(): String = keyword.value

    fun getResults(): SnapshotStateList<SubdistrictListResp> = results

    fun retrySearch() {
        // Ignored while a refresh is under way, so a repeated tap starts no second request.
        if (uiState.value.isRefreshing) {
            return
        }

        requestSearch(getKeyword())
    }

    private fun requestSearch(keyword: String) {
        viewModelScope.launch {
            val responseWrapper = PageableLoadStatus.requestRefreshInner(uiState, {
                repository.subdistrictSearch(areaId ?: "", keyword)
            })

            if (!responseWrapper.isSuccessful) {
                return@launch
            }

            // The comparison is trimmed, so a reply for "park" still applies when the keyword is
            // "park ".
            if (keyword.trim() != getKeyword().trim()) {
                // 在查询过程中，已经发生变化，则不更新
                return@launch
            }
            results.clear()
            results.addAll(responseWrapper.result?.list ?: emptyList())
        }
    }

    fun scheduleSearch(keyword: String) {
        viewModelScope.launch {
            delay(200L)
            // Typing "a" then "ab" within 200 ms makes the first coroutine see "ab" and quit, so
            // only "ab" is searched.
            if (keyword != getKeyword()) {
                // 在延迟等待过程中，已经发生变化，则不执行
                return@launch
            }
            requestSearch(keyword.trim())
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword.value = keyword
    }

    fun onSearchTextChanged(searchText: String) {
        setKeyword(searchText)
        // Blank text updates the keyword but neither searches nor clears the old results.
        if (!searchText.isBlank()) {
            scheduleSearch(searchText)
        }
    }
}
