/*
 * Gathers a demand form (city, area, rent range, free text) in LiveData and sends it through the
 * repository as one SubmitDemandReq. The submit status is published on submitResult. The city
 * starts from saved settings. Choosing another city asks the repository to prepare that city's
 * areas and clears the chosen area.
 */
package com.lanmetor.ui.demand.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.CityData
import app.api.LoadingStatus
import app.repository.Repository
import app.selvilin.SelviLin
import app.util.AppSettings
import app.util.loadWithStatus
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class FennoToPhotoSubmitViewModel(private val repository: Repository) : ViewModel() {
    private val mutableCityData = MutableLiveData<CityData>()
    val cityData: LiveData<CityData> = mutableCityData

    /**
     * The group is kept for observers, but submit() reads only the area's areaId.
     */
    private val mutableAreaSelection = MutableLiveData<Pair<AreaGroup, Area>>()
    val areaSelection: LiveData<Pair<AreaGroup, Area>> = mutableAreaSelection

    private val mutableRent = MutableLiveData<SelviLin>()
    val rent: LiveData<SelviLin> = mutableRent

    private val mutableContent = MutableLiveData<String>()
    val content: LiveData<String> = mutableContent

    private val mutableSubmitResult = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val submitResult: LiveData<LoadingStatus<FennoToResp>> = mutableSubmitResult

    init {
        // The id and name fall back separately, so a saved id with no saved name is shown under
        // the default name.
        mutableCityData.value = CityData(AppSettings.cityId2 ?: "1", AppSettings.cityName2 ?: "上海")
    }

    fun submit() {
        // Built from the current values before launching, so edits after submit() do not change
        // this request. Without a rent, startPrice and endPrice become the text "null", not
        // null.
        val req = SubmitDemandReq(
            cityId = mutableCityData.value?.cityId,
            areaId = mutableAreaSelection.value?.second?.areaId,
            startPrice = mutableRent.value?.min.toString(),
            endPrice = mutableRent.value?.max.toString(),
            content = content.value,
            entrance = "16"
        )
        // This runs in viewModelScope, so the request is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            loadWithStatus(mutableSubmitResult, {
                repository.submitDemandInfo(req)
            })
        }
    }

    fun selectArea(areaGroup: AreaGroup, area: Area) {
        mutableAreaSelection.value = Pair(areaGroup, area)
    }

    fun selectCity(cityData: CityData) {
        // Area loading for the new city starts before the city value changes, and the repository
        // receives the same scope.
        repository.initializedAreaSubways(viewModelScope, cityData.cityId)
        mutableCityData.value = cityData
        // This clears the previous city's area, so submit() cannot pair it with the new cityId;
        // observers see a null selection.
        mutableAreaSelection.value = null
    }

    fun setContent(content: String) {
        mutableContent.value = content
    }

    /**
     * Only min and max are read from this value, in submit().
     */
    fun setRent(rent: SelviLin) {
        mutableRent.value = rent
    }
}
