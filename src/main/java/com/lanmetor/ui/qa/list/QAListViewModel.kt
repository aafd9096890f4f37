/*
 * Holds the state behind a paged Q&A list screen and turns the user's tab, category and area
 * choices into a paged query. A MediatorLiveData merges the sort filter, category and area into
 * one QAListReq, and qaList reloads paging data for each new request. Category options follow the
 * city in GlobalEvents.searchState. The tag list loaded at start sets the first tab's filter and
 * tagId, and it retries after failures.
 */
package com.lanmetor.ui.qa.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import androidx.paging.PagingData
import androidx.paging.cachedIn

import city.model.Area
import city.model.AreaGroup

import com.lanmetor.dto.QAListItemResp
import com.lanmetor.dto.QAListReq

import app.repository.Repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import livedata.SingleLiveEvent

import app.ixdevia.QACommentItem
import model.SortFilter

import app.api.LoadingStatus

import app.store.GlobalEvents

import app.util.AppSettings
import app.util.NullableLiveData

import java.util.concurrent.CancellationException

class QAListViewModel constructor(
    private val repository: Repository
) : ViewModel() {
    init {
        LinkedHashMap<String, Any>()
    }

    private val pagingLiveData = SingleLiveEvent<LoadingStatus<QACommentItem>>()
    val pagingData: LiveData<LoadingStatus<QACommentItem>> = pagingLiveData

    val tabs = MutableLiveData<List<SortFilter>>(emptyList())
    val currentTabEvent = MutableStateFlow("当地人说")

    //排序、筛选
    private val mutableSortFilter = MutableLiveData<SortFilter>(SortFilter("求租信息", 1))
    val sortFilter: LiveData<SortFilter> = mutableSortFilter

    //类别
    // Declared before categories: switchMap reads the city at once and clears both (to null).
    private val mutableCategory = MutableLiveData<AreaGroup?>()
    private val mutableArea = MutableLiveData<Area>()
    val categories: LiveData<List<AreaGroup>> = GlobalEvents.searchState.switchMap { cityData ->
        mutableCategory.value = null
        mutableArea.value = null
        // A missing city falls back to id "1".
        val cityId = cityData?.cityId ?: "1"
        repository.observeAreasByCity(cityId)
    }
    val selectedCategory: LiveData<AreaGroup?> = mutableCategory

    init {
        selectedCategory.switchMap {
            if (it == null) NullableLiveData.create()
            else repository.observeSubdistricts(AppSettings.cityId2 ?: "1", it.areaId)
        }
    }

    //区域
    val selectedArea: LiveData<Area> = mutableArea

    private val mutableRequest = MediatorLiveData<QAListReq>()
    private val request: LiveData<QAListReq> = mutableRequest

    init {
        // Seeded before the sources are added, because every handler below dereferences value with
        // !!.
        mutableRequest.value = QAListReq()
        // Rebuilds all three ids, since getAreaId and getCategoryId depend on the filter id.
        mutableRequest.addSource(sortFilter) { sortFilter ->
            mutableRequest.value =
                mutableRequest.value!!.copy(
                    tagId = sortFilter.id,
                    areaId = getAreaId(),
                    districtId = getCategoryId()
                )
        }
        mutableRequest.addSource(selectedCategory) {
            mutableRequest.value!!.let {
                mutableRequest.value = it.copy(districtId = getCategoryId())
            }
        }
        mutableRequest.addSource(selectedArea) {
            mutableRequest.value!!.let {
                mutableRequest.value = it.copy(areaId = getAreaId())
            }
        }
    }

    // After the fields it sets: a tag list that answers at once (no suspension) must find them.
    init {
        requestTagList()
    }

    val qaList: LiveData<PagingData<QAListItemResp>> = request.switchMap {
        liveData {
            // Debounces the request: selectCategory changes both category and area, producing two
            // copies in a row, and only the last copy still equals request.value after the delay,
            // so only it loads.
            kotlinx.coroutines.delay(50)
            // Only load if this request is still the latest one
            if (it === request.value) {
                // Stays empty until a sort filter exists.
                if (mutableSortFilter.value == null) return@liveData
                emitSource(
                    repository.qaPager(it).cachedIn(viewModelScope)
                        .asLiveData()
                )
            }
        }
    }

    fun selectArea(area: Area) {
        // Writes areaId directly, leaving mutableArea and selectedArea unchanged, so a later
        // filter change recomputes areaId from mutableArea.
        mutableRequest.value = request.value?.copy(areaId = area.areaId)
    }

    fun setArea(item: Area?) {
        mutableArea.value = item
    }

    fun selectCategory(item: AreaGroup?) {
        // Re-selecting an equal category is a no-op, so the area is not cleared.
        if (mutableCategory.value != item) {
            // User selected the category
            mutableCategory.value = item
            mutableArea.value = null
        }
    }

    fun updateCurrentTab(tab: String?) {
        if (tab == null) return
        viewModelScope.launch {
            currentTabEvent.value = tab
        }
    }

    fun setSortFilter(sortFilter: SortFilter) {
        mutableSortFilter.value = sortFilter
    }

    fun getCategoryId(): String? {
        // Only filter ids 1 and 3 use the selected category (possibly null). Any other id, e.g. 2,
        // gives "", so the request carries an empty districtId.
        return if (mutableSortFilter.value?.id == 1 || mutableSortFilter.value?.id == 3) mutableCategory.value?.areaId else ""
    }

    fun getAreaId(): String? {
        return if (mutableSortFilter.value?.id == 1 || mutableSortFilter.value?.id == 3) mutableArea.value?.areaId else ""
    }

    fun requestTagList() {
        viewModelScope.launch {
            val result = repository.tagList()
            // An empty result keeps the current sort filter and publishes an empty tab list.
            if (result.code == 0) {
                val tabList = result.result?.map { SortFilter(it.name, it.id) }?.toMutableList() ?: ArrayList()
                if (tabList.isNotEmpty()) {
                    // Setting the filter also fires the sortFilter source, which rewrites tagId
                    // with the same id.
                    mutableSortFilter.value = tabList.first()
                    mutableRequest.value = mutableRequest.value?.copy(tagId = tabList.first().id)
                }
                tabs.value = tabList
            } else if (result.throwable != null && result.throwable !is CancellationException) {
                delay(500)
                requestTagList()
            }
        }
    }

    fun likeComment(commentId: String) {
        viewModelScope.launch {
            // The result is not inspected, and no LiveData is updated.
            repository.commentLike(commentId)
        }
    }
}
