/*
 * Backs a sublet detail screen using the "subletId" and "req" values from saved state. It loads
 * the detail once on creation and offers publish and edit actions. Each action launches a
 * coroutine in viewModelScope and passes a repository call to loadWithStatus, which writes its
 * LoadingStatus into the matching LiveData.
 */
package com.lanmetor.ui.sublet.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import livedata.SingleLiveEvent
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.SubletDetailResp
import kotlinx.coroutines.launch

class SubletDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * A null or blank id makes loadDetail do nothing, so detail never gets a value.
     */
    val subletId = savedStateHandle.get<String>("subletId")
    val publishReq = savedStateHandle.get<PublishSubletReq>("req")

    private val publishResultData = SingleLiveEvent<LoadingStatus<String>>()
    val publishResult: LiveData<LoadingStatus<String>> = publishResultData

    private val editResultData = SingleLiveEvent<LoadingStatus<String>>()
    val editResult: LiveData<LoadingStatus<String>> = editResultData

    /**
     * Plain MutableLiveData keeps the latest status, so a screen that observes again sees it at
     * once.
     */
    private val detailData = MutableLiveData<LoadingStatus<SubletDetailResp>>()
    val detail: LiveData<LoadingStatus<SubletDetailResp>> = detailData

    init {
        loadDetail(detailData)
    }

    fun editSublet(req: PublishSubletReq) {
        viewModelScope.launch {
            loadWithStatus(editResultData, {
                repository.editSublet(req)
            })
        }
    }

    fun reloadDetail() {
        loadDetail(detailData)
    }

    /**
     * Each call starts its own coroutine, so reloading while a load is running gives two
     * overlapping requests into the same LiveData.
     */
    fun loadDetail(detailData: MutableLiveData<LoadingStatus<SubletDetailResp>>) {
        if (!subletId.isNullOrBlank()) {
            viewModelScope.launch {
                loadWithStatus(detailData, {
                    repository.subletDetail(subletId)
                })
            }
        }
    }

    fun publish(req: PublishSubletReq) {
        viewModelScope.launch {
            loadWithStatus(publishResultData, {
                repository.submitSublet(req)
            })
        }
    }
}
