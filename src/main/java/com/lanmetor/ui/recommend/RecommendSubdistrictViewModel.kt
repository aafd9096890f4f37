package com.lanmetor.ui.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.RecSubdistrictReq
import com.lanmetor.dto.RecSubdistrictResp
import com.lanmetor.dto.SubmitDemandReq
import kotlinx.coroutines.launch

class RecommendSubdistrictViewModel(
    private val savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    /**
     * Null when nothing is saved under this key. The initial query then still runs, with a null
     * area and null prices.
     */
    val recSubdistrictReq: RecSubdistrictReq? = savedStateHandle["recSubdistricReq"]

    private val subdistrictResult = MutableLiveData<LoadingStatus<RecSubdistrictResp?>>()
    val subdistrictData: LiveData<LoadingStatus<RecSubdistrictResp?>> = subdistrictResult

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before fennoToResult below is assigned. It must use only members declared above it.
     */
    init {
        // Copies the passed-in request so the initial query does not share the saved instance
        loadData(
            subdistrictResult,
            RecSubdistrictReq(
                recSubdistrictReq?.areaId,
                recSubdistrictReq?.startPrice,
                recSubdistrictReq?.endPrice
            )
        )
    }

    private val fennoToResult = MutableLiveData<LoadingStatus<FennoToResp?>>()
    val fennoToData: LiveData<LoadingStatus<FennoToResp?>> = fennoToResult

    fun loadData(it: MutableLiveData<LoadingStatus<RecSubdistrictResp?>>, req: RecSubdistrictReq){
        viewModelScope.launch {
            loadWithStatus(it, {
               repository.recSubdistrictList(req)
            })
        }
    }

    fun submitDemand(req: SubmitDemandReq) {
        viewModelScope.launch {
            loadWithStatus(fennoToResult, {
                repository.submitDemandInfo(req)
            })
        }
    }
}
