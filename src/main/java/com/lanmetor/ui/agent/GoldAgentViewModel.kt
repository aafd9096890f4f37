/*
 * Holds the filter, sort and paging state behind a list of agents and turns it into loading
 * results. Every change to the request LiveData starts a repository load whose status lands in
 * agentListState, and agentListResult republishes that state to the UI. Area and subway choices
 * rewrite the labels of the two filter tabs and reset the opposite choice. Each searchState event
 * first clears area and subway before the request stream is followed again.
 */
package com.lanmetor.ui.agent

import android.os.Bundle
import agent.vo.AgentVOListWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.chat.quicktext.FilterPage
import app.chat.quicktext.FilterTabItem
import app.filter.areasubway.AreaSubwayFilterFragment
import livedata.SingleLiveEvent
import app.repository.Repository
import sort.SortItem
import app.store.GlobalEvents
import app.util.AgentCardHelper
import app.util.FindHouseViewModelHelper
import city.model.Area
import city.model.Subway
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.SearchResp
import kotlinx.coroutines.launch

class GoldAgentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * When an agent's online status arrives, finds that agent in the current list by equality,
     * swaps in a copy with isOnline "1" or "0" and republishes success. An agent not in the list
     * leaves the state untouched.
     */
    val areaSource = AgentCardHelper(repository, this, 1, 1) { agentVO, isOnline ->
        val index = agentListState.value?.data?.agents?.indexOf(agentVO) ?: -1
        if (index > -1) {
            val newList = agentListState.value!!.data!!.agents.toMutableList().apply {
                set(index, agentVO.copy(isOnline = if (isOnline) "1" else "0"))
            }
            agentListState.value = LoadingStatus.success(agentListState.value!!.data!!.copy(agents = newList))
        }
    }
    val agentPager = FindHouseViewModelHelper(repository,this,source = "12")
    private val goldAgentReqObservable =
        MutableLiveData(AgentListReq(page = 1))
    val searchItem: MutableLiveData<SearchResp.SearchItem?> = MutableLiveData()
    val searchItemLive: LiveData<SearchResp.SearchItem?> = searchItem

    /**
     * Seeds the request with a subdistrictId from saved state when one is present and not empty.
     * This works only because goldAgentReqObservable is declared, and therefore initialized, above
     * this field.
     */
    private val checkedArea: MutableLiveData<Area?> = MutableLiveData<Area?>().apply {
        val subdistrictId = savedStateHandle.get<String?>("subdistrictId")
        if(!subdistrictId.isNullOrEmpty()){
            goldAgentReqObservable.value = goldAgentReqObservable.value?.copy(subdistrictId = subdistrictId)
        }
    }

    private val checkedSubway = MutableLiveData<Subway?>()

    val sortItem = MutableLiveData<SortItem?>()
    val sortItemLive: LiveData<SortItem?> = sortItem

    /**
     * The request LiveData is created with a value, so this getter does not meet null in normal
     * use.
     */
    val goldAgentReq get() = goldAgentReqObservable.value!!

    val loadingState = SingleLiveEvent<LoadingStatus<FennoToResp>?>()

    val loadingStateArea = SingleLiveEvent<LoadingStatus<FennoToResp>?>()

    val loadingStateSubway = SingleLiveEvent<LoadingStatus<FennoToResp>?>()

    val groupItems: LiveData<List<FilterPage>> = MutableLiveData<List<FilterPage>>().apply {
        value = listOf(
            FilterPage("商圈", AreaSubwayFilterFragment::class.java, Bundle().apply { putString("groupTypes", "areas") }),
            FilterPage("地铁", AreaSubwayFilterFragment::class.java, Bundle().apply { putString("groupTypes", "subways") })
        )
    }
    /**
     * Tab labels hold the area tab at index 0 and the subway tab at index 1. They start from the
     * page names and are then overridden by the current selections.
     */
    val selectedItems = MediatorLiveData<List<FilterTabItem>>().apply {
        addSource(groupItems) { list ->
            value = list.map {
                FilterTabItem(it.name)
            }
        }
        addSource(checkedArea) {
            applyAreaSelection()
        }
        addSource(checkedSubway) {
            applySubwaySelection()
        }
        addSource(searchItemLive) {
            it?.let {
                // A non-null search item puts the area tab back to its default page name. A null
                // one is ignored.
                value = value!!.toMutableList().apply {
                    val i = 0
                    set(i, FilterTabItem(groupItems.value!![i].name))
                }
            }
        }
    }
    val selectedItemsLive: LiveData<List<FilterTabItem>> = selectedItems

    /**
     * As a side effect, each request observed here copies its areaId into areaSource, using "0"
     * when the request has none. This runs only while this LiveData has an observer.
     */
    val goodAtFieldLive = goldAgentReqObservable.map {
        areaSource.areaId = it.areaId ?: "0"
        it.goodAtField
    }
    private val agentListState = MutableLiveData<LoadingStatus<AgentVOListWrapper>?>()
    /**
     * Each search event clears both selections and their ids in the request. Loading then follows
     * the request stream, and every new request starts a fresh load.
     */
    private val agentListObservable = GlobalEvents.searchState.switchMap {
        checkedArea.value = null
        checkedSubway.value = null
        updateAgentReq(goldAgentReq.copy(areaId = null, subwayId = null))
        goldAgentReqObservable.switchMap { req ->
            liveData {
                agentListState.value = LoadingStatus.loading()
                val data = repository.goldAgentList(req)
                // a newer request has replaced this one; drop the stale result
                if (req != goldAgentReqObservable.value) return@liveData

                agentListState.value = if (data.isSuccessful) LoadingStatus.fromResult(data.result) else LoadingStatus.error<AgentVOListWrapper>(
                    data.msg, data.throwable != null
                )
                emit(agentListState.value)
            }
        }
    }
    /**
     * Observing agentListObservable keeps the load pipeline active and writes its results into
     * agentListState. Mirroring agentListState also lets the online-status patches from areaSource
     * reach observers.
     */
    val agentListResult: LiveData<LoadingStatus<AgentVOListWrapper>> = MediatorLiveData<LoadingStatus<AgentVOListWrapper>>().apply {
        addSource(agentListObservable) {
            agentListState.value = it
        }
        addSource(agentListState) {
            value = it
        }
    }
    fun updateSortItem(sortItem: SortItem) {
        this.sortItem.value = sortItem
        // The request carries only the sort item's orderByField.
        updateAgentReq(goldAgentReq.copy(sort = sortItem.orderByField))
    }
    fun updateAgentReq(agentListReq: AgentListReq) {
        goldAgentReqObservable.value = agentListReq
    }
    private fun MediatorLiveData<List<FilterTabItem>>.applyAreaSelection() {
        val currentList = value ?: return
        val index = 0
        val firstItem = currentList.firstOrNull() ?: return
        val areaName = checkedArea.value?.name
        value = value!!.toMutableList().apply {
            set(
                index,
                if (areaName != null) firstItem.copy(name = areaName, isHighList = true)
                else FilterTabItem(groupItems.value!![index].name)
            )
        }
    }
    /**
     * Picking an area drops any subway, search item and subdistrict, so only one location filter
     * reaches the request.
     */
    fun selectArea(area: Area) {
        checkedArea.value = area
        checkedSubway.value = null
        searchItem.value = null
        updateAgentReq(goldAgentReq.copy(areaId = area.areaId, subwayId = null, subdistrictId = null))
    }

    fun selectSubway(subway: Subway) {
        checkedArea.value = null
        checkedSubway.value = subway
        searchItem.value = null
        updateAgentReq(goldAgentReq.copy(subwayId = subway.subwayId, areaId = null, subdistrictId = null))
    }

    /**
     * Runs a one-off query outside the observed request, with keywords passed as areaId and
     * pageLimit 1. Its result never touches agentListState.
     */
    suspend fun loadAgentList(keywords: String?): Result<AgentVOListWrapper> {
        return repository.goldAgentList(
            AgentListReq(
                areaId = keywords,
                pageLimit = 1,
                getOther = 1
            )
        )
    }

    fun clearSelection() {
        checkedArea.value = null
        checkedSubway.value = null
        searchItem.value = null
        // Clears all three location ids and keeps the other fields, such as page and sort.
        updateAgentReq(goldAgentReq.copy(subdistrictId = null,areaId = null,subwayId = null))
    }

   fun toggleRetryFlag() {
        // Flipping the flag yields a request that differs by equality. This triggers a reload, and
        // any in-flight load with the same parameters is then dropped as stale.
        goldAgentReqObservable.value = goldAgentReq.run {
            copy(retryFlag = !retryFlag)
        }
    }

    fun sendImMessageByScene(
        entrance: String,
        scene: String?,
        subdistrictId: String,
        avatar: String?,
        housingName: String?,
        price: String?
    ) {
        // Runs without reporting a result. The call is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
         repository.sendImMessage(scene, entrance, subdistrictId, avatar = avatar, housingName = housingName, price = price)
        }
    }

    fun setPageNumber(pageNumber: Int) {
        // Does nothing if the request has no value. Other fields, such as page size and filters,
        // are kept.
        goldAgentReqObservable.value = goldAgentReqObservable.value?.copy(page = pageNumber)
    }
    /**
     * Mirrors applyAreaSelection for the subway tab at index 1. The selected subway's name, marked
     * with isHighList, replaces the label, or the default page name returns when nothing is
     * selected.
     */
    private fun MediatorLiveData<List<FilterTabItem>>.applySubwaySelection() {
        val currentList = value ?: return
        val index = 1
        val firstItem = currentList.getOrNull(index) ?: return
        val subwayName = checkedSubway.value?.name
        value = value!!.toMutableList().apply {
            set(
                index,
                if (subwayName != null) firstItem.copy(name = subwayName, isHighList = true)
                else FilterTabItem(groupItems.value!![index].name)
            )
        }
    }
}
