/*
 * Backs a demand-publishing dialog. It reads targetId, areaId and cityId from saved state, with
 * cityId falling back to AppSettings.cityId2 and then "1". Every area change feeds a mediator that
 * looks up the area's parent group. Area, rent and city choices come in through setters. submit
 * checks the choices, builds a SubmitDemandReq and reports each status once through submitResult.
 */
package com.lanmetor.demand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.CityData
import app.api.LoadingStatus
import livedata.SingleLiveEvent
import app.selvilin.SelviLin
import app.repository.Repository
import toast.ToastUtils
import app.util.AppSettings
import app.util.loadWithStatus
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishDemandDialogViewModel(private val savedStateHandle:SavedStateHandle,private val repository: Repository) :ViewModel(){
    private val targetId = savedStateHandle.get<String>("targetId")
    private val areaId = savedStateHandle.get<String>("areaId")
    private var cityId = savedStateHandle.get<String>("cityId") ?: AppSettings.cityId2 ?: "1"
    private val _area = MutableLiveData<Area>()
    val area: LiveData<Area> = _area
    private val _rent = MutableLiveData<SelviLin>()
    val rent: LiveData<SelviLin> = _rent

    private val _areaGroup = MediatorLiveData<AreaGroup>()
    val areaGroup: LiveData<AreaGroup> = _areaGroup

    private val _submitResult = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val submitResult: LiveData<LoadingStatus<FennoToResp>> = _submitResult

    /**
     * The starting city comes from AppSettings, not the saved-state cityId, so the two can differ
     * until setCityData is called.
     */
    private val mCityData = MutableLiveData<CityData>(CityData(AppSettings.cityId2 ?: "1",AppSettings.cityName2))
    val cityData: LiveData<CityData> = mCityData
    init {
        if (areaId != null) {
            viewModelScope.launch {
                // Setting _area here also fires the mediator source below, so the initial area's
                // group is looked up too.
                _area.value = repository.queryLocalData(cityId,areaId)
            }
        }
        // This fires on every area value, including ones set by setAreaGroupAndArea.
        _areaGroup.addSource(area) {
            loadAreaGroup(areaGroup = _areaGroup,area = it)
        }
    }
    private fun loadAreaGroup(areaGroup: MediatorLiveData<AreaGroup>,area: Area){
        viewModelScope.launch {
            delay(100)
            // The check reads _area after the 100 ms delay, so it uses the newest area. It skips
            // the search when that area has no fid, or when the current group already matches. For
            // example, group areaId "12" with fid "12" causes no search.
            if (_area.value?.fid!=null && areaGroup.value?.areaId != _area.value?.fid) {
                areaGroup.value = repository.searchArea(cityId,_area.value?.fid ?: "")
            }
        }
    }
    fun submit(minBudget:Int,maxBudget:Int){
        val cityId = this.cityId
        val areaId = _area.value?.areaId
        // A null or blank area id stops submit before any rent check.
        val isNeedArea = areaId.isNullOrBlank()
        if (isNeedArea){
            ToastUtils.show("请选择入住区域")
            return
        }

        val minRent = this._rent.value?.min
        val maxRent = this._rent.value?.max
        val budgetMin = minRent?.toString()
        val budgetMax = maxRent?.toString()
        // Rent bounds are sent as strings, e.g. 1000 and 3000 become "1000" and "3000". The method
        // parameters (the dialog passes hire way and room count) fill hireWay and bedroom.
        if (budgetMin == null || budgetMax == null){
            ToastUtils.show("请选择您的预算")
            return
        }
        val request = SubmitDemandReq(
            cityId = cityId,
            areaId = areaId ,
            startPrice = budgetMin,
            endPrice = budgetMax,
            bedroom = maxBudget.toString(),
            hireWay = minBudget.toString(),
            agencyUserId = targetId,
            entrance = "8"
        )
        viewModelScope.launch {
            // loadWithStatus posts the request's loading states into _submitResult, which
            // observers see as submitResult.
            loadWithStatus(_submitResult, {
                repository.submitDemandInfo(request)
            })
        }
    }

    fun setAreaGroupAndArea(areaGroup: AreaGroup, area: Area) {
        // The group is set before the area, so the fid check above finds a match and does not
        // replace the chosen group.
        this._areaGroup.value = areaGroup
        this._area.value = area
    }

    fun setRent(rent: SelviLin) {
        this._rent.value = rent
    }

    fun setCityData(cityData: CityData) {
        // Area and subway data for the new city is started in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        repository.initializedAreaSubways(viewModelScope,cityData.cityId)
        this.mCityData.value = cityData
        // Later area lookups and submit use this id.
        this.cityId = cityData.cityId
    }
}
