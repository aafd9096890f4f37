/*
 * Backs a subdistrict detail screen by loading the subdistrict detail and a gold-agent list from
 * the repository and exposing them, plus derived state, as LiveData. Requests enter through
 * agentListRequest and loadSubdistrictDetail. Their LoadingStatus results feed MediatorLiveData
 * chains that build the agent cards, the subway or around list for the selected tab, the collected
 * flag and a combined loadState. The collected flag is shared by the detail response, local
 * collect toggles and the global collectState event, which init observes forever and onCleared
 * must release. The ids come from SavedStateHandle, and areaId is overwritten once the detail
 * arrives.
 */
package com.lanmetor.ui.subdistrict

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.store.GlobalEvents
import app.repository.Repository
import app.util.FindHouseViewModelHelper
import app.util.AgentCardHelper
import app.util.loadWithStatus
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.GetRentInfoNewReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.SubdistrictDetailResp
import agent.vo.AgentListVO
import agent.vo.AgentVOListWrapper
import com.lanmetor.dto.QueryAgentMobileReq
import app.api.LoadingStatus
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class SubdistrictDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    /**
     * Both ids are read once from the saved state; subdistrictId stays fixed, while
     * loadSubdistrictDetail replaces areaId.
     */
    val subdistrictId: String? = savedStateHandle.get<String>("subdistrictId")
    var areaId: String? = savedStateHandle.get<String>("areaId")
    /**
     * Only joinGroup writes this source, and it is exposed read-only as joinGroupResult.
     */
    private val collectResultSource = SingleLiveEvent<LoadingStatus<String>>()
    val joinGroupResult: LiveData<LoadingStatus<String>> = collectResultSource

    // 经纪人列表
    val agentContactHandler = AgentCardHelper(repository, this, 1, 1) { agent, isShow ->
        val list = _agentList.value?.agents ?: return@AgentCardHelper
        // The card helper calls back here. It finds the agent by equality in the current list,
        // replaces that entry with a copy whose showLabels is "1" or "0", and posts a new wrapper
        // so agentCardData observers see it. An absent agent (index -1) emits nothing.
        val index = list.indexOf(agent)
        if(index > -1){
            val newList = list.toMutableList()
            newList[index] = agent.copy(showLabels = if (isShow) "1" else "0")
            _agentList.value = _agentList.value!!.copy(agents = newList)
        }
    }
    //找房助手
    val findHouseParams = FindHouseViewModelHelper(repository, this,
        areaId, subdistrictId, "11")
    private val fennoToSource = SingleLiveEvent<LoadingStatus<FennoToResp>>()
    val actionResult: LiveData<LoadingStatus<FennoToResp>> = fennoToSource
    /**
     * Holds the current agent query, and every value set here triggers a fetch through
     * agentListResult. The initial request asks for page 1 with 3 agents, the preset goodAtField
     * and sort 1.
     */
    private val agentListRequest: MutableLiveData<AgentListReq> = MutableLiveData<AgentListReq>().apply {
        value = AgentListReq(subdistrictId = subdistrictId,
            goodAtField = "擅长砍价",
            page = 1,
            pageLimit = 3,
            sort = 1)
    }
    /**
     * Mirrors goodAtField of the current request so the UI can mark the active tag.
     */
    val selectedTag: LiveData<String?> = agentListRequest.map { it.goodAtField }
    private val agentListResult: LiveData<LoadingStatus<AgentVOListWrapper>> =
        MediatorLiveData<LoadingStatus<AgentVOListWrapper>>().apply {
            // Each request emission launches a new load that writes loading, success or error
            // statuses into this mediator.
            addSource(agentListRequest) {
                viewModelScope.launch {
                    loadWithStatus(this@apply, { repository.goldAgentList(it) })
                }
            }
        }
    val bargainRanking = MutableLiveData<LoadingStatus<AgentListVO>>()
    /**
     * 经纪人列表数据
     */
    private val _agentList: MutableLiveData<AgentVOListWrapper> =
        MediatorLiveData<AgentVOListWrapper>().apply {
            // Only successful results replace the list, so a loading or failed reload keeps the
            // previous cards.
            addSource(agentListResult) {
                if (it.success) {
                    value = it.data
                }
            }
        }
    val agentCardData: LiveData<AgentVOListWrapper> = _agentList

    /**
     * Selects the around tab, where updateAroundList maps 0 to the address, 1 to subways and 2 to
     * around items.
     */
    val tabIndex = MutableLiveData(0)
    /**
     * 关注状态
     */
    private val collectedState =  MutableLiveData(false)
    /**
     * A global collect event is applied only when it is for this subdistrict and only when the
     * flag actually changes.
     */
    private val collectObserver = Observer<Pair<String, Boolean>> {
        if (it.first == subdistrictId && collectedState.value != it.second){
            collectedState.value = it.second
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so onCleared removes the observer. cityId starts
     * as the subdistrict id until the detail response replaces it.
     */
    init {
        GlobalEvents.collectState.observeForever(collectObserver)
        agentContactHandler.cityId = subdistrictId
    }

    /**
     * 楼盘详情
     */
    private val subdistrictDetailSource =
        MutableLiveData<LoadingStatus<SubdistrictDetailResp?>>().apply {
            // The detail load starts while the ViewModel is being built, and it needs
            // agentContactHandler, declared above, to be initialised already.
            loadSubdistrictDetail(this)
        }

    val subdistrictDetail: LiveData<LoadingStatus<SubdistrictDetailResp?>> = subdistrictDetailSource


    /**
     * 全部刷新
     */
    val loadState: LiveData<LoadingStatus<Unit>> = MediatorLiveData<LoadingStatus<Unit>>().apply {
        // Each of the three sources recomputes the combined status through refreshAllHelper.
        addSource(agentListResult) {
            refreshAllHelper(this)
        }
        addSource(subdistrictDetail) {
            refreshAllHelper(this)
        }
        addSource(bargainRanking) {
            refreshAllHelper(this)
        }
    }

    /**
     * 周边列表是否展开全部
     */
    val aroundExpanded = MutableLiveData(false)
    /**
     * 设置 tab 的数据
     */
    private val aroundListSource: MediatorLiveData<List<SubdistrictDetailResp.AroundItem>?> =
        MediatorLiveData<List<SubdistrictDetailResp.AroundItem>?>().apply {
            addSource(tabIndex) {
                updateAroundList(this)
            }
            addSource(subdistrictDetail) {
                updateAroundList(this)
            }
            addSource(aroundExpanded) {
                updateAroundList(this)
            }
        }
    val aroundItems: LiveData<List<SubdistrictDetailResp.AroundItem>?> = aroundListSource


    val collected: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Seeds collectedState from the detail's isCollect, where 1 means collected. From then
            // on collectedState drives the output, so toggles and global events override it until
            // the detail reloads.
            addSource(subdistrictDetail) {
                val detail = subdistrictDetailSource.value ?: return@addSource
                if (!detail.success) return@addSource
                collectedState.value = detail.data?.subdistrictInfo?.isCollect == 1
            }
            addSource(collectedState) {
                value = it
            }
        }

    /**
     * 关注/取消关注结果
     */
    private val collectStatusSource = MutableLiveData<LoadingStatus<String>>()
    val collectResult: LiveData<LoadingStatus<String>> = collectStatusSource

    private val agentMobileSource = MutableLiveData<LoadingStatus<QueryAgentMobileResp>>()
    val agentMobileLive: LiveData<LoadingStatus<QueryAgentMobileResp>> = agentMobileSource

    fun refreshAllHelper(result: MediatorLiveData<LoadingStatus<Unit>>) {
        // Emits nothing until both the agent list and the detail have a status. bargainRanking stays
        // null until getRentInfoNew runs, and null counts as neither loading nor failed.
        val agentList = agentListResult.value ?: return
        val detail = subdistrictDetail.value ?: return
        val rent = bargainRanking.value
        result.value = if (agentList.loading || detail.loading || rent?.loading == true) {
            LoadingStatus.loading()
        } else if (agentList.error || detail.error || rent?.error == true) {
            // The message and retry flag come from the agent list when it failed, otherwise from
            // the detail. For example, a successful agent list with a detail that failed with
            // message m gives error(m, detail.canRetry).
            LoadingStatus.error(
                if (agentList.error) agentList.message else detail.message,
                if (agentList.error) agentList.canRetry else detail.canRetry)
        } else {
            LoadingStatus.success(Unit)
        }
    }

    /**
     * 未展开时地铁和周边只显示第一条
     */
    fun updateAroundList(result: MediatorLiveData<List<SubdistrictDetailResp.AroundItem>?>) {
        // With no detail yet, the last value is kept. A failed detail, a missing subdistrictInfo
        // or a null tab clears the list to null. For example, tab 1 with three subways and
        // aroundExpanded false yields only the first subway, and once expanded it yields all
        // three.
        val detail = subdistrictDetailSource.value ?: return
        if (detail.success && detail.data?.subdistrictInfo != null && (tabIndex.value ?: -1) >= 0) {
            val subdistrictInfo = detail.data.subdistrictInfo
            // Holds aroundExpanded and defaults to false when it is unset.
            val collected = aroundExpanded.value ?: false
            result.value = when (tabIndex.value) {
                0 -> listOf(SubdistrictDetailResp.AroundItem(
                    null, subdistrictInfo.subdistrictAddress, null))

                1 -> {
                    if (!collected && (subdistrictInfo.position?.subways?.size ?: 0) > 1) {
                        subdistrictInfo.position?.subways?.subList(0, 1)
                    } else {
                        subdistrictInfo.position?.subways
                    }
                }

                2 -> {
                    if (!collected && (subdistrictInfo.position?.around?.size ?: 0) > 1) {
                        subdistrictInfo.position?.around?.subList(0, 1)
                    } else {
                        subdistrictInfo.position?.around
                    }
                }

                else -> null
            }
            return
        }
        result.value = null
    }

    fun loadAgentList(req: AgentListReq) {
        // Setting the request triggers the mediator chain that fetches and republishes the agent
        // list.
        this.agentListRequest.value = req
    }


    /**
     * 刷新经纪人列表
     */
    fun refresh() {
        // Re-posting the current request refetches agents even when nothing changed;
        // bargainRanking is not refreshed here.
        agentListRequest.value = agentListReq
        loadSubdistrictDetail(subdistrictDetailSource)
    }

    /**
     * Publishes "1" after collecting or "0" after cancelling on collectStatusSource, without
     * touching collectedState. A null id is sent as an empty string.
     */
    fun relativeSubdistrictCollectOrCancel(isCollect: Boolean, subdistrictId: String?){
        viewModelScope.launch {
            loadWithStatus(collectStatusSource, {
                if (isCollect) {
                    repository.collectSubdistrict(subdistrictId ?: "")
                } else {
                    repository.cancelCollectSubdistrict(subdistrictId ?: "")
                }
            }) { livedata, resp ->
                livedata.value = LoadingStatus.success(if (isCollect) "1" else "0", resp.msg)
            }
        }
    }

    suspend fun getImUserInfo(imGroup: String?) = repository.getImUser(imGroup)

    /**
     * Fetches directly, without changing agentListRequest or any LiveData.
     */
    suspend fun requestAgentList() =
        repository.goldAgentList(AgentListReq(areaId = areaId, subdistrictId = subdistrictId))

    fun reload(){
        // Retries by priority. If both loads failed it does a full refresh; otherwise it retries
        // the first that failed among agent list, detail and bargain ranking, the last only if it
        // was ever requested. When everything succeeded it still does a full refresh.
        if (agentListResult.value?.success != true && subdistrictDetailSource.value?.success != true) {
            refresh()
            return
        }
        if (agentListResult.value?.success != true) {
            agentListRequest.value = agentListReq
        } else if (subdistrictDetailSource.value?.success != true) {
            loadSubdistrictDetail(subdistrictDetailSource)
        } else if (bargainRanking.value != null && bargainRanking.value?.success != true) {
            getRentInfoNew()
        } else {
            refresh()
        }
    }

    fun sendMessageByScene(entrance: String, targetId: String, callBusiness: String? = null, subOrgId: String? = null){
        viewModelScope.launch {
            // Launched without awaiting anything, and the response is discarded.
            repository.sendMessage(targetId, entrance, subdistrictId, callBusiness,
                houseId = null, areaId = areaId, subOrgId = subOrgId)
        }
    }

    /**
     * 加入群组
     */
    fun joinGroup(imGroupId: String){
        viewModelScope.launch {
            // On success this emits the group id itself, not the response.
            loadWithStatus(collectResultSource, { repository.joinGroup(imGroupId) }) { _: SingleLiveEvent<LoadingStatus<String>>, _ ->
                collectResultSource.value = LoadingStatus.success(imGroupId)
            }
        }
    }

    /**
     * Falls back to a default request when no value is set.
     */
    val agentListReq: AgentListReq
        get() = agentListRequest.value ?: AgentListReq()

    /**
     * 重新发送当前经纪人列表数据
     */
    fun reloadAgentCards() {
        // Emitting a shallow copy makes observers fire again with the same agents.
        _agentList.value = _agentList.value?.copy()
    }

    /**
     * Picks the call from collectedState, so a false or null state collects. On success it reports
     * "1" or "0" from the state before the flip, then inverts collectedState, which feeds
     * collected.
     */
    fun collectOrCancel() {
        viewModelScope.launch {
            loadWithStatus(collectStatusSource, {
                if (collectedState.value != true) {
                    repository.collectSubdistrict(subdistrictId ?: "")
                } else {
                    repository.cancelCollectSubdistrict(subdistrictId ?: "")
                }
            }) { livedata, resp ->
                livedata.value = LoadingStatus.success(if (collectedState.value == true) "0" else "1", resp.msg)
                // 设置收藏状态
                collectedState.value = !(collectedState.value ?: false)
            }
        }
    }

    fun getRentInfoNew() {
        // The result lands in bargainRanking, which also feeds loadState and reload.
        val req = GetRentInfoNewReq(areaId, subdistrictId, "79")
        viewModelScope.launch {
            loadWithStatus(bargainRanking, { repository.getRentInfoNew(req) })
        }
    }

    /**
     * 切换经纪人筛选标签："砍价榜单"加载砍价榜单，其他标签按擅长领域从第一页重新加载经纪人。
     */
    fun selectTag(tag: String) {
        if (tag == "砍价榜单") {
            getRentInfoNew()
        } else {
            // Resetting to page 1 keeps a new tag from reusing the previous page.
            loadAgentList(agentListReq.copy(goodAtField = tag, page = 1))
        }
    }

    /**
     * 查询经纪人电话，结果由 agentMobileLive 发出。
     */
    fun queryAgentMobile(operatorId: String) {
        val req = QueryAgentMobileReq(operatorId, areaId, 1, subdistrictId = subdistrictId)
        viewModelScope.launch {
            loadWithStatus(agentMobileSource, { repository.queryAgentMobile(req) })
        }
    }

    /**
     * 把问题发给本小区随机一位经纪人（场景 "26"），返回其 IM id；查询失败时返回 null。
     */
    suspend fun askQuestion(question: String): String? {
        // Builds the same request as getRentInfoNew but calls the repository directly, so
        // bargainRanking stays unchanged.
        val rent = repository.getRentInfoNew(GetRentInfoNewReq(areaId, subdistrictId, "79"))
        if (!rent.isSuccessful) return null
        // When the response has no random agent id, the fixed fallback id is both messaged and
        // returned.
        val agentUserId = rent.result?.randAgentUserId ?: "lr_0"
        repository.sendMessageByScene(agentUserId, "26", subdistrictId, areaId = areaId, question = question)
        return agentUserId
    }

    fun loadSubdistrictDetail(liveData: MutableLiveData<LoadingStatus<SubdistrictDetailResp?>>) {
        viewModelScope.launch {
            loadWithStatus(liveData,
                { repository.subdistrictDetail(subdistrictId ?: "") }) { mutableLiveData, result ->
                mutableLiveData.value = LoadingStatus.success(result.result)
                // areaId is replaced even when the result is null, in which case it becomes null
                // before the early return below.
                areaId = result.result?.subdistrictInfo?.areaId
                val detail = result.result ?: return@loadWithStatus
                // Hands the detail's ids to the card helper, and subwayId receives the subdistrict
                // name.
                agentContactHandler.apply {
                    areaId = detail.subdistrictInfo?.areaId
                    cityId = detail.subdistrictInfo?.subdistrictId
                    subwayId = detail.subdistrictInfo?.subdistrictName
                }
            }
        }
    }

    override fun onCleared() {
        // Removing the observer is required because a forever observer keeps this ViewModel
        // reachable from GlobalEvents.
        GlobalEvents.collectState.removeObserver(collectObserver)
        super.onCleared()
    }
}
