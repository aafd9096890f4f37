/*
 * Holds the find-house form state as three LiveData pairs, with a private mutable source and a
 * public read-only view for each, and turns them into a SubmitDemandReq on submit. Selections come
 * in through the setters, while FindHouseCard observes the read-only fields and the submit status.
 * Submission runs in the owning ViewModel's coroutine scope.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import agent.vo.HireWayVO
import app.api.LoadingStatus
import app.selvilin.SelviLin
import app.repository.Repository
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import toast.ToastUtils
import livedata.SingleLiveEvent

/**
 * A non-empty areaName replaces the selected area's id in the request; areaDetail alone is enough
 * to pass validation, and source is sent as entrance.
 */
class FindHouseViewModelHelper(
    private val repository: Repository,
    private val viewModel: ViewModel,
    private val areaName: String? = null,
    private val areaDetail: String?=null,
    private val source:String?,
) {


    private val areaData = MutableLiveData<Pair<AreaGroup, Area>>()
    val areaLive: LiveData<Pair<AreaGroup, Area>> get() = areaData

    private val houseTypeData = MutableLiveData<HireWayVO>()
    val houseTypeLive: LiveData<HireWayVO> get() = houseTypeData

    private val rentData = MutableLiveData<SelviLin>()
    val rentLive: LiveData<SelviLin> get() = rentData

    // 提交网络请求
    private val submitResult =
        SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val submitLive: LiveData<LoadingStatus<FennoToResp>> get() = submitResult

    // 提交数据
    fun submitFindHouseOneKey() {
        // With areaName "X", areaId is "X" whatever the user picked; with areaName null, it is the
        // picked area's areaId, or null.
        val areaId = if (areaName.isNullOrEmpty()) areaLive.value?.second?.areaId else areaName
        val hireWayVO = houseTypeLive.value
        val selviLin = rentLive.value
        // Stops only when both are empty; with no pick but areaDetail "d", it proceeds with areaId
        // null.
        if (areaId.isNullOrEmpty() && areaDetail.isNullOrEmpty()) {
            ToastUtils.show("请选择入住区域")
            return
        }
        // Missing picks fall back to defaults: no rent gives "0" to "99999", and no house type
        // gives hireWay "0".
        val req = SubmitDemandReq(
            areaId = areaId,
            startPrice = selviLin?.min?.toString() ?: "0",
            endPrice = selviLin?.max?.toString() ?: "99999",
            hireWay = hireWayVO?.id?.toString() ?: "0",
            subdistrictId = areaDetail,
            entrance = source
        )
        // Launched in viewModelScope, so the request is cancelled when that ViewModel is cleared.
        viewModel.viewModelScope.launch {
            loadWithStatus(submitResult, {
                repository.submitDemandInfo(req)
            })
        }
    }

    /**
     * set AreaGroup and Area
     */
    fun updateFindHouseArea(areaGroup: AreaGroup?, area: Area) {
        if (areaGroup == null) {
            // Without a group, the group is looked up by city (defaulting to "1") and the area's
            // fid; a null lookup leaves the area unchanged.
            viewModel.viewModelScope.launch {
                val groupData =
                    repository.searchArea(AppSettings.cityId2 ?: "1", area.fid ?: "") ?: return@launch
                areaData.value = Pair(groupData, area)
            }
        } else {
            // Setting .value synchronously means this path must be called on the main thread.
            areaData.value = Pair(areaGroup, area)
        }
    }

    fun setHouseType(houseType: HireWayVO) {
        houseTypeData.value = houseType
    }

    fun setSelviLin(selviLin: SelviLin) {
        rentData.value = selviLin
    }

}
