/*
 * Works out a city id from the saved arguments, then the global search state, then a fixed
 * default. It observes that city's area groups from the repository. selectedArea resets to the
 * first group on every list emission, and selectIndex then picks a group by position.
 */
package com.lanmetor.ui.filter.area.group

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.Repository
import city.model.AreaGroup
import app.store.GlobalEvents

class BottomAreaGroupViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    private val cityId: String = savedStateHandle.get<String>("cityId")
        ?: GlobalEvents.searchState.value?.cityId ?: "1"

    private val _areaGroups = repository.observeAreasByCity(cityId)
    val areaGroups get() = _areaGroups

    private fun postFirstArea(target: MediatorLiveData<AreaGroup?>, list: List<AreaGroup>?) {
        target.value = list?.firstOrNull()
    }

    val selectedArea = MediatorLiveData<AreaGroup?>()

    fun selectIndex(index: Int) {
        // An index outside the current list, or a list not yet loaded, clears the selection to
        // null.
        selectedArea.value = areaGroups.value?.getOrNull(index)
    }

    //默认第一个
    init {
        selectedArea.apply {
            // Each new emission of areaGroups overwrites any earlier selectIndex choice with the
            // first group.
            addSource(areaGroups) { postFirstArea(this, it) }
        }
    }

}
