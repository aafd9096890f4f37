/*
 * Holds the state behind the area picker. It loads the city's area groups, tracks the chosen
 * group, and loads that group's subdistricts whenever the choice changes. The dialog reports wheel
 * positions, and these are mapped back to list items by index.
 */
package com.lanmetor.ui.filter.area

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.repository.Repository
import app.store.GlobalEvents
import app.util.NullableLiveData
import city.model.Area
import city.model.AreaGroup

class BottomAreaViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    // falls back to the globally selected city, then to city "1"
    private val cityId: String =
        savedStateHandle["cityId"]
            ?: GlobalEvents.searchState.value?.cityId
            ?: "1"

    val parentAreas: LiveData<List<AreaGroup>> =
        repository.observeAreasByCity(cityId)

    /**
     * Resets to the first group each time the group list emits, so a reload replaces any earlier
     * choice.
     */
    val selectedParent = MediatorLiveData<AreaGroup?>().apply {
        addSource(parentAreas) { newValue ->
            value = newValue?.firstOrNull()
        }
    }

    val selectedChild = MutableLiveData<Area?>()

    /**
     * With no selected group it switches to NullableLiveData.create() and does not query the
     * repository.
     */
    val childAreas: LiveData<List<Area>?> = selectedParent.switchMap { parent ->
        parent?.let {
            repository.observeSubdistricts(cityId, it.areaId)
        } ?: NullableLiveData.create()
    }

    fun selectParentAt(position: Int) {
        // An out-of-range position, such as 5 when there are three groups, leaves the previous
        // selection as it was.
        selectedParent.value = parentAreas.value?.getOrNull(position) ?: return
    }

    fun selectChildAt(position: Int) {
        selectedChild.value = childAreas.value?.getOrNull(position) ?: return
    }

}
