/*
 * Holds the filter state for picking a trading area or a subway station. The shown tabs come from
 * the saved "groupTypes" argument. Area groups and subway lines reload through switchMap each time
 * the global search state emits, and each reload clears its matching selection. The area and
 * station lists are derived from the selected group and line. The position-based select methods
 * read the current list values, so they only take effect once those lists are observed and have
 * loaded.
 */
package com.lanmetor.ui.filter.areasubway

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.solrolia.app.R
import app.repository.Repository
import city.model.Area
import city.model.AreaGroup
import city.model.Subway
import city.model.SubwayLine
import app.store.GlobalEvents
import app.util.NullableLiveData

class FilterViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: Repository,
    private val application: Application
) : ViewModel() {

    /**
     * This stays null until groupTypes is first read, because that lazy block sets the first tab.
     */
    private val groupTypeMutable = MutableLiveData<String?>()

    private val selectedSubwayLineMutable = MutableLiveData<SubwayLine?>()

    private val selectedAreaGroupMutable = MutableLiveData<AreaGroup?>()

    private val selectedStationMutable = MutableLiveData<Subway?>()

    private val selectedAreaMutable = MutableLiveData<Area?>()

    val selectedSubwayLine: LiveData<SubwayLine?> = selectedSubwayLineMutable

    val selectedAreaGroup: LiveData<AreaGroup?> = selectedAreaGroupMutable

    val selectedStation: LiveData<Subway?> = selectedStationMutable

    val selectedArea: LiveData<Area?> = selectedAreaMutable

    /**
     * 选择类型
     * 区域 or 线路
     */
    val groupType: LiveData<String?> = groupTypeMutable

    /**
     * 选择类型
     * 区域 or 线路
     */
    val groupTypes: LiveData<List<String>> by lazy {
        //展示的类型
        val list = when (savedStateHandle.get<String>("groupTypes")) {
            "areas" -> listOf(application.getString(R.string.trading_area))
            "subways" -> listOf(application.getString(R.string.subway))
            else -> listOf(
                application.getString(R.string.trading_area),
                application.getString(R.string.subway)
            )
        }
        // For example, "areas" yields a one-item list, so the trading area tab is selected. A
        // missing or unknown value yields two items and selects the first.
        groupTypeMutable.value = list[0]
        MutableLiveData(list)
    }

    fun selectArea(areaGroup: AreaGroup, area: Area) {
        // The group is set before the area. When areaList is observed, this switches it to the new
        // group's subdistricts.
        selectedAreaGroupMutable.value = areaGroup
        selectedAreaMutable.value = area
    }

    fun selectAreaGroupAt(position: Int) {
        // switchMap results hold no value while nothing observes them. So this sets null unless
        // areaGroups is observed, and it also sets null for an out-of-range position.
        selectedAreaGroupMutable.value = areaGroups.value?.getOrNull(position)
    }

    fun selectGroupTypeAt(position: Int) {
        groupTypeMutable.value = groupTypes.value?.getOrNull(position)
    }

    fun selectSubwayLineAt(position: Int) {
        selectedSubwayLineMutable.value = subwayLines.value?.getOrNull(position)
    }

    fun selectAreaAt(position: Int) {
        selectedAreaMutable.value = areas.value?.getOrNull(position)
    }

    fun selectStationAt(position: Int) {
        selectedStationMutable.value = subwayStations.value?.getOrNull(position)
    }

    private val areaGroupList: LiveData<List<AreaGroup>> by lazy {
        GlobalEvents.searchState.switchMap {
            // The old city's group is dropped before the new list arrives. This also moves
            // areaList onto its empty fallback source.
            this.selectedAreaGroupMutable.value = null
            repository.observeAreasByCity(it.cityId)
        }
    }

    private val subwayLineList: LiveData<List<SubwayLine>> by lazy {
        GlobalEvents.searchState.switchMap {
            this.selectedSubwayLineMutable.value = null
            repository.getAreas(it.cityId)
        }
    }

    private val stationList: LiveData<List<Subway>?> by lazy {
        selectedSubwayLine.switchMap { subwayLine ->
            subwayLine?.let {
                repository.getSubwayStations(it.cityId, it.lineId)
            } ?: NullableLiveData.create()
        }
    }

    private val areaList: LiveData<List<Area>?> by lazy {
        selectedAreaGroup.switchMap { areaGroup ->
            areaGroup?.let {
                repository.observeSubdistricts(
                    it.cityId,
                    it.areaId
                )
            } ?: NullableLiveData.create()
        }
    }

    val areaGroups: LiveData<List<AreaGroup>>
        get() = areaGroupList

    val areas: LiveData<List<Area>?>
        get() = areaList

    val subwayLines: LiveData<List<SubwayLine>>
        get() = subwayLineList

    val subwayStations: LiveData<List<Subway>?>
        get() = stationList

    /**
     * groupType is left unchanged. Clearing the group and the line also switches the area and
     * station lists away from their sources.
     */
    fun clearSelection() {
        selectedAreaMutable.value = null
        selectedStationMutable.value = null
        selectedAreaGroupMutable.value = null
        selectedSubwayLineMutable.value = null
    }
}
