/*
 * Backs a photo-taking demand screen: on creation it selects tab 0 and fetches the shoot list,
 * whose cached result later supplies the ids for addShoot. Each action launches a coroutine in
 * viewModelScope that hands a repository call to loadWithStatus, which publishes a LoadingStatus
 * into the matching source. addShoot and linkAgent both call submitDemandInfo and differ only in
 * the request they build, and they report through SingleLiveEvent sources.
 */
package com.lanmetor.ui.demand.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.AgentCardHelper
import app.util.loadWithStatus
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.ShootListResp
import com.lanmetor.dto.SubmitDemandReq
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class FennoToTakePhotoViewModel(private val demandRepository: Repository) : ViewModel() {

    private val shootListSource = MutableLiveData<LoadingStatus<ShootListResp>>()
    val shootList: LiveData<LoadingStatus<ShootListResp>> = shootListSource

    /**
     * The callback ignores both of its arguments, so nothing in this class reacts to it.
     */
    val pagingLoader = AgentCardHelper(demandRepository, this, 1, 1) { _, _ -> }

    private val delDemandSource = MutableLiveData<LoadingStatus<String>>()
    val delDemandResult: LiveData<LoadingStatus<String>> = delDemandSource

    fun delDemand(req: DelDemandReq) {
        viewModelScope.launch {
            loadWithStatus(delDemandSource, {
                demandRepository.delDemand(req)
            })
        }
    }

    private val submitDemandSource = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val submitDemandResult: LiveData<LoadingStatus<FennoToResp>> = submitDemandSource

    fun addShoot() {
        // Both ids are read from the last shoot list value, so before loadData succeeds they are
        // null and the request still goes out with them null.
        val subdistrictId = shootList.value?.data?.guessLike?.subdistrictId
        val areaId = shootList.value?.data?.guessLike?.areaId
        // areaId is sent as area_id. Entrance "16" sets this request apart from the
        // "17" used by linkAgent.
        val submitDemandReq = SubmitDemandReq(
            areaId = areaId,
            subdistrictId = subdistrictId,
            entrance = "16"
        )
        viewModelScope.launch {
            loadWithStatus(submitDemandSource, { demandRepository.submitDemandInfo(submitDemandReq) })
        }
    }


    private val linkAgentSource = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val linkAgentResult: LiveData<LoadingStatus<FennoToResp>> = linkAgentSource

    fun linkAgent(data: ShootListResp.House) {
        val otherInfo = data.otherInfo
        // If otherInfo or operatorId is missing, agencyUserId becomes an empty string while
        // operatorId stays null.
        val submitDemandReq = SubmitDemandReq(
            areaId = data.areaId,
            agencyUserId = otherInfo?.operatorId?.toString() ?: "",
            operatorId = data.otherInfo?.operatorId?.toString(),
            entrance = "17"
        )
        viewModelScope.launch {
            loadWithStatus(linkAgentSource, { demandRepository.submitDemandInfo(submitDemandReq) })
        }
    }

    fun loadData() {
        viewModelScope.launch {
            loadWithStatus(shootListSource, {
                demandRepository.shootList()
            })
        }
    }

    private val tabIndexSource = MutableLiveData<Int>()
    val tabIndex : LiveData<Int> = tabIndexSource

    /**
     * This block sits below every property it touches, so shootListSource and tabIndexSource
     * already exist when it runs.
     */
    init {
        tabIndexSource.value = 0
        loadData()
    }

    /**
     * Assigning value on LiveData must happen on the main thread; changing the tab does not reload
     * any data.
     */
    fun setTabIndex(index: Int){
        tabIndexSource.value = index
    }


}
