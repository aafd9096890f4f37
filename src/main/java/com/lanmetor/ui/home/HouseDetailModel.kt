/*
 * Holds the house-detail request state. houseId and entrance come from the SavedStateHandle, and
 * creating the view model starts one fetch whose LoadingStatus updates go to result, which the
 * activity observes.
 */
package com.lanmetor.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.LoadingStatus
import com.lanmetor.dto.HouseDetailReq
import com.lanmetor.dto.HouseDetailResp
import kotlinx.coroutines.launch
import app.repository.Repository
import app.util.loadWithStatus

class HouseDetailModel(
    private val savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    /**
     * Null when the key is absent; the value is passed into HouseDetailReq as it is.
     */
    val houseId = savedStateHandle.get<String>("houseId")

    val entrance = savedStateHandle.get<String>("entrance")

    private val _result = MutableLiveData<LoadingStatus<HouseDetailResp>>()
    val result: LiveData<LoadingStatus<HouseDetailResp>> = _result

    lateinit var apiService: ApiService

    /**
     * Runs once per view model instance, so a configuration change reuses the existing result
     * instead of fetching again.
     */
    init {
        fetchDetail(_result, HouseDetailReq(houseId, entrance))
    }

    fun fetchDetail(
        liveData: MutableLiveData<LoadingStatus<HouseDetailResp>>,
        detailReq: HouseDetailReq
    ) {
        // The coroutine is cancelled when the view model is cleared. loadWithStatus receives the
        // target liveData and the repository call as a lambda.
        viewModelScope.launch {

            loadWithStatus(liveData, {
                repository.houseDetail(detailReq)
            })

        }
    }
}
