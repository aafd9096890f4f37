/*
 * Holds a demand as LiveData, seeded from AppSettings, and updates it by copying: each selector
 * replaces the whole DemandReq with a modified copy, so observers receive a new object every time.
 * Area choices are mirrored into areaSelection, and a city change clears both. The city list comes
 * from the repository's local list or a built-in fallback of six cities. Submissions run in a
 * MainScope that is independent of this view model's lifetime.
 */
package com.lanmetor.ui.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.model.Area
import city.model.AreaGroup
import city.model.City
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.DemandReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubmitDemandReq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.repository.Repository
import app.util.AppSettings
import app.selvilin.SelviLin

@HiltViewModel
class SmartFindHouseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    /**
     * Each missing AppSettings value falls back on its own: "1", 上海 and "1" for business.
     */
    val demandReq = MutableLiveData(
        DemandReq(
            AppSettings.cityId ?: "1",
            AppSettings.cityName ?: "上海",
            isBusiness = AppSettings.isBusinessCity ?: "1",
        )
    )

    /**
     * null means no area is chosen; selectCity sets it back to null.
     */
    val areaSelection = MutableLiveData<Pair<AreaGroup, Area>?>()

    private val citiesData = MutableLiveData<List<BusinessCityResp>>()
    val cities: LiveData<List<BusinessCityResp>> = citiesData

    init {
        // Restore an area selection passed in through the saved state
        savedStateHandle.get<AreaGroup?>("areaGroup")?.also { group ->
            savedStateHandle.get<Area?>("area")?.also { area ->
                applyArea(group, area)
            }
        }
    }

    /**
     * Used only when the repository's local list is null or empty.
     */
    private fun defaultCities(): List<City> = listOf(
        City(cityId = "1", cityName = "上海", isBusiness = "1"),
        City(cityId = "1272", cityName = "广州", isBusiness = "1"),
        City(cityId = "758", cityName = "深圳", isBusiness = "1"),
        City(cityId = "1439", cityName = "苏州", isBusiness = "1"),
        City(cityId = "618", cityName = "南京", isBusiness = "1"),
        City(cityId = "530", cityName = "杭州", isBusiness = "1"),
    )

    fun getCity() {
        viewModelScope.launch {
            // For example, a null or empty local list yields these six cities, and a list of two
            // cities is used as is.
            val local = repository.getLocalList().takeIf { !it.isNullOrEmpty() } ?: defaultCities()
            // A city with a null id becomes id "1".
            citiesData.value = local.map { BusinessCityResp(it.cityId ?: "1", it.cityName, it.isBusiness) }
        }
    }

    fun submitDemand(req: SubmitDemandReq) {
        // The screen finishes right after submitting, which clears this view model; the request
        // runs on in a scope of its own.
        MainScope().launch {
            try {
                // Any Exception from submitDemandInfo is caught inside the coroutine, so a failed
                // request does not propagate out of it.
                repository.submitDemandInfo(req)
            } catch (e: Exception) {
                Result.failure(1, "请求出错")
            }
        }
    }

    fun applyArea(areaGroup: AreaGroup, area: Area) {
        // The city fields stay as they are; only the area id and group change.
        areaSelection.value = areaGroup to area
        demandReq.value = demandReq.value?.copy(
            areaId = area.areaId,
            currentAreaGroup = areaGroup,
        )
    }

    /**
     * A new city drops the chosen area, which belonged to the previous city.
     */
    fun selectCity(city: BusinessCityResp) {
        // A null city id is sent to the repository as "1".
        repository.initializedAreaSubways(viewModelScope, city.cityId ?: "1")
        areaSelection.value = null
        demandReq.value = demandReq.value?.copy(
            cityId = city.cityId,
            cityName = city.cityName,
            isBusiness = city.isBusiness,
            areaId = null,
            currentAreaGroup = null,
        )
    }

    fun selectPrice(option: SelviLin) {
        // Both bounds are stored as strings of the option's min and max.
        demandReq.value = demandReq.value?.copy(
            startPrice = option.min.toString(),
            endPrice = option.max.toString(),
        )
    }

    /**
     * Rent-way codes: "1" whole, "2" single, null for no limit.
     */
    fun setRentType(hireWay: String?) {
        // A null hireWay is stored as is, replacing any earlier code.
        demandReq.value = demandReq.value?.copy(hireWay = hireWay)
    }

    /**
     * Submits the current demand, with the same source as the onboarding screen.
     */
    fun saveDemand() {
        // With no demand value, nothing is submitted.
        val req = demandReq.value ?: return
        submitDemand(
            SubmitDemandReq(
                cityId = req.cityId,
                areaId = req.areaId,
                startPrice = req.startPrice,
                endPrice = req.endPrice,
                hireWay = req.hireWay,
                entrance = "14",
            )
        )
    }
}
