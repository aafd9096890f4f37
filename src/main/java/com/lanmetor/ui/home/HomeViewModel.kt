/*
 * Backs the home screen: a house-list request and a recommendation id each pass through switchMap
 * into paging flows cached in viewModelScope, and the other calls launch coroutines that publish
 * their results into LiveData fields, mostly through loadWithStatus. The mutable sources stay
 * private, and getters hand out read-only LiveData views of them. refreshHomeList must run before
 * homeListReq or searchSubdistrictDetail is used, because the request getter force-unwraps the
 * current value. The agent-mobile, join-group and subdistrict-search results use SingleLiveEvent,
 * so each status is meant to be handled once, while the other results keep their last value for
 * new observers.
 */
package com.lanmetor.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.LoadingStatus
import app.chat.quicktext.QuickTextCallback
import dao.AreaDao
import app.repository.Repository
import app.service.AppService
import livedata.SingleLiveEvent
import toast.ToastUtils
import app.util.UserStore
import app.util.loadWithStatus
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.HotSubdistrictListReq
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.SearchSubdistrictAgentResp
import com.lanmetor.dto.SubmitDemandReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HomeViewModel  (private val repository: Repository, private val appService: AppService): ViewModel() {
    lateinit var config: AreaDao
    private val homeListReqObservable = MutableLiveData<HouseListReq>()
    private var needsRefresh = false
    /**
     * Each new request replaces the previous inner liveData, so observers receive a fresh Flow per
     * request, and cachedIn keeps its loaded pages shared for as long as the ViewModel lives.
     * needsRefresh is consumed here, so at most one delayed index refresh follows each
     * refreshHomeList call made while logged in.
     */
    private val homeListObservable = homeListReqObservable.switchMap {
        liveData {
            emit(repository.houseListPager(it).cachedIn(viewModelScope))
            if (needsRefresh) {
                needsRefresh = false
                // This runs in viewModelScope, not in the liveData block, so refreshIndexMain
                // still fires 3000 ms later even if the list stops being observed in the meantime.
                viewModelScope.launch {
                    delay(3000)
                    appService.refreshIndexMain()
                }
            }
        }
    }

    private val homeRecIdObservable = MutableLiveData<String>()
    /**
     * This is the same switchMap pattern as the home list, keyed by a search id, and it has no
     * follow-up refresh.
     */
    private val homeRecListObservable = homeRecIdObservable.switchMap {
        liveData {
            emit(repository.houseSearchPager(it).cachedIn(viewModelScope))
        }
    }
    private val allotUserWayResult = MutableLiveData<LoadingStatus<AllotUserWayResp>>()
    private val fennoToSource = MutableLiveData<LoadingStatus<FennoToResp>>()
    /**
     * Casting the mutable source to LiveData hides setValue from callers, and the fields below
     * follow the same pattern.
     */
    private val fennoToResult = fennoToSource as LiveData<LoadingStatus<FennoToResp>>
    private val hotSubdistrictSource = MutableLiveData<HotSubdistrictListResp>()
    private val hotSubdistrictResult = hotSubdistrictSource as LiveData<HotSubdistrictListResp>
    /**
     * Because this is a SingleLiveEvent, a status should reach an observer once, for example so
     * that a dial action is not repeated after rotation.
     */
    private val agentMobileSource = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp>>()
    private val agentMobileResult = agentMobileSource as LiveData<LoadingStatus<QueryAgentMobileResp>>
    private val joinGroupSource = SingleLiveEvent<LoadingStatus<String>>()
    private val joinGroupResult = joinGroupSource as LiveData<LoadingStatus<String>>
    private val searchSubdistrictSource = SingleLiveEvent<LoadingStatus<SearchSubdistrictAgentResp>>()
    private val searchSubdistrictResult = searchSubdistrictSource as LiveData<LoadingStatus<SearchSubdistrictAgentResp>>

    fun searchSubdistrictDetail(subdistrictId: String) {
        // The area is read synchronously, before either coroutine starts, so the submitted demand
        // uses the request current at call time, and the read throws if no request was ever set.
        val areaId = homeListReq.areaId
        viewModelScope.launch {
            loadWithStatus(searchSubdistrictSource, {
                repository.searchSubdistrictAgent(subdistrictId)
            })
        }
        // This runs independently of the agent lookup above, and nothing observes its result.
        viewModelScope.launch {
            repository.submitDemandInfo(SubmitDemandReq(areaId=areaId,
                subdistrictId=subdistrictId,entrance = "23"))
       }
    }
    fun submitDemand(req: SubmitDemandReq) {
        viewModelScope.launch {
            viewModelScope.launch {
                loadWithStatus(fennoToSource, {
                    repository.submitDemandInfo(req)
                })
            }
        }
    }
    /**
     * A like is sent to topicVote as 1, and anything else as 2.
     */
    suspend fun fetchIxdeViaTopic(topicId: String, like: Boolean) = repository.topicVote(topicId, if (like) 1 else 2)

    fun allotUserWay(req: AllotUserWayReq) {
        viewModelScope.launch {
            loadWithStatus(allotUserWayResult, {
                repository.allotUserWay(req)
            })
        }
    }

    fun getHomeListObservable(): LiveData<Flow<PagingData<HouseListResp.House>>> {
        return homeListObservable
    }

    fun getHomeRecListObservable(): LiveData<Flow<PagingData<HouseListResp.House>>> {
        return homeRecListObservable
    }

    fun getHotSubdistrict(): LiveData<HotSubdistrictListResp> {
        return hotSubdistrictResult
    }

    fun getHotSubdistrictList(
        req: HotSubdistrictListReq,
        callback: QuickTextCallback?
    ) {
        // viewModelScope dispatches on the main thread, so assigning value directly is allowed,
        // and only the response's result field is published.
        viewModelScope.launch {
            hotSubdistrictSource.value = repository.mainHotSubdistrictList(req).result
        }
    }

    fun getJoinGroupResult(): LiveData<LoadingStatus<String>> {
        return joinGroupResult
    }

    fun getAgentMobileResult(): LiveData<LoadingStatus<QueryAgentMobileResp>> {
        return agentMobileResult
    }

    fun getSearchSubdistrictResult(): LiveData<LoadingStatus<SearchSubdistrictAgentResp>> {
        return searchSubdistrictResult
    }

    fun getFennoToResult(): LiveData<LoadingStatus<FennoToResp>> {
        return fennoToResult
    }


    /**
     * This throws a NullPointerException until refreshHomeList has set a request.
     */
    val homeListReq: HouseListReq
        get() = homeListReqObservable.value!!



    fun joinGroup(imGroupId: String) {
        viewModelScope.launch {
            loadWithStatus(joinGroupSource, {
                repository.joinGroup(imGroupId)
            }, { _: SingleLiveEvent<LoadingStatus<String>>, _ ->
                joinGroupSource.value = LoadingStatus.reloadState(imGroupId)
            })
        }
    }

    fun refreshHomeList(req: HouseListReq) {
        // The delayed index refresh is requested only for a logged-in user. The flag is set first:
        // an observed list starts its switchMap block as soon as the request is set.
        needsRefresh = UserStore.isLoggedIn
        homeListReqObservable.value = req
    }

    fun queryAgentMobile(agentId: String, areaId: String, agencyUserId: String) {
        // agent id "0" means there is no agent to call: only confirm the submitted demand
        if(agentId == "0"){
            ToastUtils.showShort("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        // The request always carries the fixed value 1 alongside the three given ids.
        val req = QueryAgentMobileReq(agentId, areaId, 1, agencyUserId)
        viewModelScope.launch {
            loadWithStatus(agentMobileSource, {
                repository.queryAgentMobile(req)
            })
        }
    }

    /**
     * The repository call receives longitude before latitude, which is the reverse of this
     * method's parameter order.
     */
    suspend fun getAgentUsersByLocation(lat: String,lon: String) = repository.getNearAgentList(lon,lat)

    fun release() {

    }
}
