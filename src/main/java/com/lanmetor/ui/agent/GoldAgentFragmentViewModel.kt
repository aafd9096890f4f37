/*
 * Holds a single AgentListReq in a MediatorLiveData and rebuilds it whenever the group, area or
 * search-item selection changes. Each new request is fetched through a switchMap and written into
 * goldAgentListState, which goldAgentListResult exposes. Because the list lives in that shared
 * state, the pager's collect callback can patch one agent in place without reloading. Area lists
 * are loaded per city and per selected group. Demand submissions report their status through
 * one-shot events.
 */
package com.lanmetor.ui.agent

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
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SearchResp
import com.lanmetor.dto.SubmitDemandReq
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.repository.Repository
import sort.SortItem
import app.store.GlobalEvents
import app.util.AgentCardHelper
import app.util.AppSettings
import app.util.FindHouseViewModelHelper
import app.util.NullableLiveData
import app.util.loadWithStatus

class GoldAgentFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    // Updates the collect flag of the changed agent in the current list
    val pager = AgentCardHelper(repository, this, 1, 1) { c, add ->
        val index = goldAgentListState.value?.data?.agents?.indexOf(c) ?: -1
        if (index > -1) {
            // index > -1 only when value, data and agents were all non-null, so these !! cannot
            // throw here; the new list goes straight into goldAgentListState, which
            // goldAgentListResult forwards.
            val new = goldAgentListState.value!!.data!!
            val list = new.agents.toMutableList()
            list[index] = c.copy(isCollect = if (add) "1" else "0")
            goldAgentListState.value = LoadingStatus.success(new.copy(agents = list))
        }
    }
    val videoPager = FindHouseViewModelHelper(repository, this, source = "12")

    private val searchItem = MutableLiveData<SearchResp.SearchItem?>()
    val selectedSearchItem: LiveData<SearchResp.SearchItem?>
        get() = searchItem

    private val area = MutableLiveData<Area?>()
    private val sortItem = MutableLiveData<SortItem?>()
    val areaObservable: LiveData<Area?>
        get() = area

    private val selectedSubdistrict = MutableLiveData<AreaGroup?>()
    val subdistrictObservable: LiveData<AreaGroup?>
        get() = selectedSubdistrict

    /**
     * SingleLiveEvent delivers each submission status once, so it is not replayed to an observer
     * that subscribes again.
     */
    private val fennoToFlow = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val fennoToObservable: LiveData<LoadingStatus<FennoToResp>>
        get() = fennoToFlow
    private val fennoToCardFlow = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val fennoToCardObservable: LiveData<LoadingStatus<FennoToResp>>
        get() = fennoToCardFlow
    private val fennoToChatFlow = SingleLiveEvent<LoadingStatus<FennoToResp>>()

    private val agentListRequest = MediatorLiveData<AgentListReq>()
    private val goldAgentReqObservable: LiveData<AgentListReq>
        get() = agentListRequest
    /**
     * The map body runs only while goodAtField is observed, so pager.areaId follows the request
     * (with "0" when areaId is null) only during that time.
     */
    val goodAtField = goldAgentReqObservable.map {
        pager.areaId = it.areaId ?: "0"
        it.goodAtField
    }

    @Suppress("UNCHECKED_CAST")
    val subdistrictListObservable: LiveData<List<AreaGroup>?> =
        GlobalEvents.searchState.switchMap {
            // A city change clears the group and the area first; the null group reaches the
            // request source in init, which drops areaId and subdistrictId.
            selectedSubdistrict.value = null
            area.value = null
            repository.observeAreasByCity(it?.cityId ?: "1")
        } as LiveData<List<AreaGroup>?>

    private val goldAgentListState: MutableLiveData<LoadingStatus<AgentVOListWrapper>?> = MutableLiveData()
    private val goldAgentListObservable: LiveData<LoadingStatus<AgentVOListWrapper>?> =
        goldAgentReqObservable.switchMap { req ->
            liveData {
                // Loading is written into the shared state at once, so observers see it before the
                // network call returns.
                goldAgentListState.value = LoadingStatus.loading<AgentVOListWrapper>()
                val resp = repository.goldAgentList(req)
                // Drop responses for requests that are no longer current
                if (req != goldAgentReqObservable.value) {
                    return@liveData
                }
                // This value is stored before emitting, so later collect toggles patch the same
                // wrapper that was shown.
                goldAgentListState.value = when {
                    resp.isSuccessful -> LoadingStatus.fromResult<AgentVOListWrapper>(resp.result)
                    else -> LoadingStatus.error<AgentVOListWrapper>(resp.msg, resp.throwable != null)
                }
                emit(goldAgentListState.value)
            }
        }

    /**
     * Adding goldAgentListObservable as a source is what keeps the switchMap active; without an
     * observer on this result, no list request is ever fetched.
     */
    val goldAgentListResult: LiveData<LoadingStatus<AgentVOListWrapper>> = MediatorLiveData<LoadingStatus<AgentVOListWrapper>>().apply {
        addSource(goldAgentListObservable) { goldAgentListState.value = it }
        addSource(goldAgentListState) { value = it }
    }
    val areaListObservable: LiveData<List<Area>?> =
        subdistrictObservable.switchMap { b ->
            if (b == null) NullableLiveData.create()
            else repository.observeSubdistricts(AppSettings.cityId ?: "1", b.areaId)
        }

    init {
        // The default request must exist first, because every later update copies from the current
        // value through ?. and would otherwise stay null.
        agentListRequest.value = AgentListReq()
        // An empty saved subdistrictId is ignored, so the default request is kept unchanged.
        savedStateHandle.get<String>("subdistrictId")?.takeIf { it.isNotEmpty() }?.let {
            agentListRequest.value = agentListRequest.value?.copy(subdistrictId = it)
        }
        agentListRequest.addSource(subdistrictObservable) { b ->
            searchItem.value = null
            agentListRequest.value = agentListRequest.value?.copy(areaId = b?.areaId, subdistrictId = null)
        }
        agentListRequest.addSource(areaObservable) { a ->
            // Clearing the area (a new group was chosen) keeps the group's areaId in the request.
            a ?: return@addSource
            // Same order as above: the search reset clears every id first, so the area's areaId
            // must be written after it.
            searchItem.value = null
            agentListRequest.value = agentListRequest.value?.copy(areaId = a?.areaId, subdistrictId = null)
        }
        agentListRequest.addSource(selectedSearchItem){
            // The level picks which id receives relationId and clears the other two. For example,
            // level "4" sets subwayId and nulls areaId and subdistrictId. A null item falls
            // through to else, which leaves all three null.
            agentListRequest.value = when (it?.level) {
                "1", "2" -> agentListRequest.value?.copy(areaId = it?.relationId, subdistrictId = null, subwayId = null)
                "3" -> agentListRequest.value?.copy(subdistrictId = it?.relationId, areaId = null, subwayId = null)
                "4" -> agentListRequest.value?.copy(subwayId = it?.relationId, areaId = null, subdistrictId = null)
                else -> agentListRequest.value?.copy(subdistrictId = it?.relationId, areaId = null, subwayId = null)
            }
        }
    }

    /**
     * Non-null once init has run, since init sets a default request and the setters only copy it.
     */
    val goldAgentReq get() = goldAgentReqObservable.value!!

    fun postAgentListRequest(req: AgentListReq) {
        agentListRequest.value = req
    }

    /**
     * Flipping the flag makes the new request unequal to the previous one, so the staleness check
     * in the loader drops any late response to the old request.
     */
    fun toggleRetryFlag() {
        val req = goldAgentReq
        agentListRequest.value = req.copy(retryFlag = !req.retryFlag)
    }

    fun sendImMessageByScene(entrance: String, message: String?, subdistrictId: String,sceneContentId:String?,sceneParam:String?) {
        // The result is ignored, and the call is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            repository.sendImMessageScene(message, entrance,subdistrictId, null, null, sceneContentId, sceneParam)
        }
    }

    fun selectArea(area: Area?) {
        // Only areaId changes here; subdistrictId and subwayId are kept, unlike setSelectedArea,
        // whose area source clears subdistrictId.
        agentListRequest.value = goldAgentReqObservable.value?.copy(areaId = area?.areaId)
    }

    fun setPageIndex(i: Int) {
        agentListRequest.value = goldAgentReqObservable.value?.copy(entrance = i)
    }

    fun submitVideoDemand(operatorId: String?) {
        // areaId is null when no area is selected, for example right after a group change.
        val req = SubmitDemandReq(
            areaId = areaObservable.value?.areaId,
            operatorId = operatorId,
            entrance = "18"
        )
        viewModelScope.launch {
            loadWithStatus(fennoToFlow, { repository.submitDemandInfo(req) })
        }
    }

    fun submitVideoDemandCardCall(operatorId: String?, agencyUserId: String?) {
        val req = SubmitDemandReq(
            areaId = areaObservable.value?.areaId,
            operatorId = operatorId,
            entrance = "18",
            agencyUserId = agencyUserId,
        )
        // Same request as the card call variant; only the event that receives the status differs.
        viewModelScope.launch {
            loadWithStatus(fennoToCardFlow, { repository.submitDemandInfo(req) })
        }
    }

    fun submitVideoDemandCardChat(operatorId: String?, agencyUserId: String?) {
        val req = SubmitDemandReq(
            areaId = areaObservable.value?.areaId,
            operatorId = operatorId,
            entrance = "18",
            agencyUserId = agencyUserId,
        )
        viewModelScope.launch {
            loadWithStatus(fennoToChatFlow, { repository.submitDemandInfo(req) })
        }
    }

    fun setSelectedArea(a: Area?) {
        area.value = a
    }

    fun selectSubdistrict(subdistrict: AreaGroup?) {
        // Re-selecting the same group is a no-op. For a new group, the area is reset to null,
        // which the area source ignores, so the request keeps the group's areaId.
        if (selectedSubdistrict.value != subdistrict) {
            selectedSubdistrict.value = subdistrict
            area.value = null
        }
    }

    fun selectSearchItem(item: SearchResp.SearchItem?) {
        searchItem.value = item
        // Read after setting searchItem, so it already includes any copy made by the search-item
        // source. Both paths apply the same level mapping.
        val req = goldAgentReq
        postAgentListRequest(
            when (item?.level) {
                "1", "2" -> req.copy(areaId = item?.relationId, subdistrictId = null, subwayId = null)
                "3" -> req.copy(subdistrictId = item?.relationId, areaId = null, subwayId = null)
                "4" -> req.copy(subwayId = item?.relationId, areaId = null, subdistrictId = null)
                else -> req.copy(subdistrictId = item?.relationId, areaId = null, subwayId = null)
            }
        )
    }
}
