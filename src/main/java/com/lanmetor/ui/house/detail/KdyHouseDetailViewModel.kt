/*
 * Loads a house's detail when the view model is created, then uses the owner's userId from that
 * detail to fetch nearby subdistricts and, later, to add a house clue. Each request reports
 * through loadWithStatus into its own observable result, and lookHouse relies on detailResult
 * already holding loaded data.
 */
package com.lanmetor.ui.house.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.KdyHouseDetail
import com.lanmetor.dto.KdyNearSubdistrictList
import toast.ToastUtils
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class KdyHouseDetailViewModel(
    private val repository: Repository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty id when the saved state lacks it, and the requests still run with
     * that empty id.
     */
    val houseId: String = savedStateHandle["houseId"] ?: ""

    val detailResult = MutableLiveData<LoadingStatus<KdyHouseDetail>>()
    val subdistrictListResult = MutableLiveData<LoadingStatus<KdyNearSubdistrictList>>()
    val lookHouseResult = SingleLiveEvent<LoadingStatus<String>>()

    init {
        viewModelScope.launch {
            loadWithStatus(detailResult, {
                val detail = repository.kdyHouseDetail(houseId)
                // Nearby subdistricts are only loaded when the detail names an owner
                if (detail.isSuccessful && !detail.result?.userId.isNullOrEmpty()) {
                    // Starts a separate coroutine, so this block returns the detail without
                    // waiting for the list.
                    loadSubdistrcitList(detail.result?.userId.orEmpty())
                } else {
                    // Publishing an empty success leaves subdistrict observers with a finished
                    // state when no request is made.
                    subdistrictListResult.value =
                        LoadingStatus.success(KdyNearSubdistrictList(emptyList()))
                }
                detail
            })
        }
    }

    private fun loadSubdistrcitList(userId: String) {
        viewModelScope.launch {
            loadWithStatus(subdistrictListResult, { repository.getNearSubdistrict(houseId, userId) })
        }
    }

    fun lookHouse() {
        // Empty while the detail is still loading, has failed or names no owner, so the request is
        // skipped.
        val userId = detailResult.value?.data?.userId.orEmpty()
        if (userId.isEmpty()) {
            ToastUtils.show("\u6682\u65e0\u6cd5\u770b\u623f")
            return
        }
        viewModelScope.launch {
            loadWithStatus(lookHouseResult, { repository.addHouseClue(houseId, userId) })
        }
    }

}
