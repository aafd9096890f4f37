/*
 * Backs a home screen with three repository calls: a FennoToResp load that starts on creation,
 * deleting a demand, and looking up an agent's mobile. Each call launches a coroutine in
 * viewModelScope, so it is cancelled when the view model is cleared. The repository call is handed
 * to emitLiveData on a private MutableLiveData, which is exposed to observers only as read-only
 * LiveData.
 */
package com.lanmetor.ui.home

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.QueryAgentMobileResp
import g.j.k.Resource
import g.j.o.DelDemandReq
import g.j.o.QueryAgentMobileReq
import g.j.u.Repository
import g.j.x.emitLiveData
import kotlinx.coroutines.launch

class FennoToViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    private val fennoToData = MutableLiveData<Resource<FennoToResp>>()

    /**
     * Must stay below fennoToData, because property initializers and init blocks run in
     * order. Loading starts when the view model is created, so observers get a result without
     * calling anything.
     */
    init {
        loadFennoTo(fennoToData) //提供加载条件
    }

    val fennoToResult: LiveData<Resource<FennoToResp>> = fennoToData

    /**
     * Set before the delete request is launched, so it holds the last requested demand whatever
     * the outcome.
     */
    val delDemandRequest: MutableLiveData<DelDemandReq> = MutableLiveData()
    private val delDemandResultData: MutableLiveData<Resource<String>> = MutableLiveData()
    val delDemandResult: LiveData<Resource<String>> = delDemandResultData

    private val queryAgentMobileData: MutableLiveData<Resource<QueryAgentMobileResp>> = MutableLiveData()
    val queryAgentMobileResult: LiveData<Resource<QueryAgentMobileResp>> = queryAgentMobileData

    val delDemandState: LiveData<Resource<Unit>> = MediatorLiveData()

    /**
     * Each call starts its own coroutine, so overlapping deletes all emit into delDemandResult and
     * results may arrive in any order.
     */
    fun delDemand(req: DelDemandReq){
        delDemandRequest.value = req
        viewModelScope.launch {
            delDemandResultData.emitLiveData {
                repository.delDemand(req)
            }
        }
    }

    /**
     * Only init calls this, and there is no public way to reload.
     */
    private fun loadFennoTo(target: MutableLiveData<Resource<FennoToResp>>) {
        viewModelScope.launch {
            target.emitLiveData {
                repository.getFennoTo()
            }
        }
    }

    fun queryAgentMobile(agentId: String){
        var req = QueryAgentMobileReq(agentId)
        viewModelScope.launch {
            queryAgentMobileData.emitLiveData {
                repository.queryAgentMobile(req)
            }
        }
    }

}
