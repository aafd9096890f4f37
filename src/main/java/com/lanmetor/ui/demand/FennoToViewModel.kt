package com.lanmetor.ui.demand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.store.GlobalEvents
import app.util.AgentCardHelper
import app.util.loadWithStatus
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.SubmitDemandReq
import toast.ToastUtils
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * 需求广场 ViewModel
 * 管理需求广场相关的状态和业务逻辑
 */
class FennoToViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    // ==================== 需求广场数据 ====================

    /**
     * 需求广场数据加载
     * 使用 GlobalEvents.loading 触发重新加载
     */
    val fennoToData: MutableLiveData<LoadingStatus<FennoToResp>> = GlobalEvents.loading.switchMap {
        // Each GlobalEvents.loading emission builds a fresh source and starts a new load. The
        // previous source is dropped. Nothing loads while fennoToData has no active observer,
        // because switchMap only follows its trigger while observed.
        MutableLiveData<LoadingStatus<FennoToResp>>().also {
            loadFennoTo(it)
        }
    } as MutableLiveData<LoadingStatus<FennoToResp>>

    /**
     * 需求广场结果
     */
    val fennoToResult: LiveData<LoadingStatus<FennoToResp>> = fennoToData

    // ==================== 所有需求列表数据 ====================

    /**
     * 所有需求列表数据加载
     */
    val findHouseDemandData: MutableLiveData<LoadingStatus<FindHouseDemandResp>> = GlobalEvents.loading.switchMap {
        // Same reload rule as fennoToData: one new source and one request per
        // GlobalEvents.loading emission.
        MutableLiveData<LoadingStatus<FindHouseDemandResp>>().also {
            findHouseDemand(it)
        }
    } as MutableLiveData<LoadingStatus<FindHouseDemandResp>>

    /**
     * 所有需求列表结果
     */
    val findHouseDemandResult: LiveData<LoadingStatus<FindHouseDemandResp>> = findHouseDemandData

    // ==================== 删除需求 ====================

    /**
     * 删除需求请求数据
     */
    val delDemandRequest = MutableLiveData<DelDemandReq>()

    /**
     * 删除需求结果数据
     */
    private val _delDemandResult = MutableLiveData<LoadingStatus<String>>()
    val delDemandResult: LiveData<LoadingStatus<String>> = _delDemandResult

    // ==================== 提交需求 ====================

    /**
     * 提交需求结果数据
     */
    private val _submitDemandResult = MutableLiveData<LoadingStatus<FennoToResp>>()
    val submitDemandResult: LiveData<LoadingStatus<FennoToResp>> = _submitDemandResult

    // ==================== 收藏/取消收藏 ====================

    /**
     * 收藏或取消收藏结果数据
     */
    private val collectOrCancelData = SingleLiveEvent<LoadingStatus<String>>()
    val collectOrCancelResult: LiveData<LoadingStatus<String>> = collectOrCancelData

    // ==================== 查询经纪人名片 ====================

    /**
     * 查询经纪人名片数据
     */
    private val queryAgentCardData = SingleLiveEvent<LoadingStatus<QueryAgentInfoCardResp>>()
    val queryAgentCardResult: LiveData<LoadingStatus<QueryAgentInfoCardResp>> = queryAgentCardData

    // ==================== 查询经纪人手机号 ====================

    /**
     * 查询经纪人手机号数据
     */
    private val queryAgentMobileData = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp>>()
    val queryAgentMobileResult: LiveData<LoadingStatus<QueryAgentMobileResp>> = queryAgentMobileData

    // ==================== 分派经纪人 ====================

    /**
     * 分派经纪人结果数据
     */
    private val allotUserWayData = SingleLiveEvent<LoadingStatus<AllotUserWayResp>>()
    /**
     * Operator is read when a Success status is mapped. Each request sets it to its own item
     * when its reply arrives, just before its Success is emitted. The map only runs while this
     * LiveData has an active observer.
     */
    val allotUserWayResult: LiveData<LoadingStatus<Pair<FindHouseDemandResp.FindHouseDemand.Operator?, AllotUserWayResp?>>> = allotUserWayData.map { status ->
        when (status.status) {
            LoadingStatus.Status.Success -> {
                // 附带当前操作的需求方信息
                return@map LoadingStatus.success(
                    operator to status.data,
                    status.message
                )
            }
            LoadingStatus.Status.Loading -> LoadingStatus.loading()
            // Loading and Error pass through without the operator. Only Success carries the pair.
            LoadingStatus.Status.Error -> LoadingStatus.error(status.message, status.isCanRetry)
        }
    }

    /**
     * 当前操作的需求方信息（随分派结果一同返回）
     */
    private var operator: FindHouseDemandResp.FindHouseDemand.Operator? = null

    // ==================== 收藏状态 / 经纪人卡片 ====================

    /**
     * 收藏状态数据
     */
    private val collectStatusReqObservable = MutableLiveData<CollectAgentReq>()

    /**
     * 经纪人卡片辅助类
     */
    val pager = AgentCardHelper(repository, this, 2, 1) { _, _ -> }

    // ==================== 数据加载方法 ====================

    /**
     * 加载需求广场数据
     * @param it 数据观察者
     */
    fun loadFennoTo(it: MutableLiveData<LoadingStatus<FennoToResp>>) {
        // The request runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadWithStatus(it, {
                repository.demandList()
            })
        }
    }

    /**
     * 查询经纪人信息卡片
     * @param agentId 经纪人id，为 "0" 时不查询
     */
    fun queryAgentInfoCard(agentId: String) {
        // An agentId of "0" returns without emitting any status, so queryAgentCardResult observers
        // see nothing for it.
        if (agentId == "0") return
        viewModelScope.launch {
            loadWithStatus(queryAgentCardData, {
                repository.queryAgentInfoCard(agentId)
            })
        }
    }

    /**
     * 查询经纪人手机号
     * @param agentId 经纪人id，为 "0" 时仅提示需求已提交
     * @param agencyUserId 需求方id
     * @param demandAreaId 需求方areaId
     */
    fun queryAgentMobile(agentId: String, agencyUserId: String, demandAreaId: String?) {
        // An agentId of "0" only shows a toast. No request is sent and queryAgentMobileResult does
        // not change.
        if (agentId == "0") {
            ToastUtils.show("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        val req = QueryAgentMobileReq(agentId, demandAreaId, 2, agencyUserId)
        viewModelScope.launch {
            loadWithStatus(queryAgentMobileData, {
                repository.queryAgentMobile(req)
            })
        }
    }

    /**
     * 通过场景发送IM消息
     * @param entrance 入口
     * @param toAgentId 接收人ID
     * @param sceneId 场景id
     * @param content 消息内容
     */
    fun sendImMessageByScene(entrance: String, toAgentId: String?, sceneId: String?, content: String?) {
        viewModelScope.launch {
            // The call's result is not published to any LiveData here. Callers get no status for
            // it.
            repository.sendImMessage(
                toAgentId,
                entrance,
                "",
                toUserId = sceneId,
                extra = null,
                content = content
            )
        }
    }

    /**
     * 提交需求
     * @param req 提交需求请求
     */
    fun submitDemand(req: SubmitDemandReq) {
        viewModelScope.launch {
            loadWithStatus(_submitDemandResult, {
                repository.submitDemandInfo(req)
            })
        }
    }

    /**
     * 一键分派经纪人
     * @param source 来源
     * @param item 需求方信息
     * @param demandSource 需求方来源
     * @param type 类型
     */
    fun allotUserWay(source: String?, item: FindHouseDemandResp.FindHouseDemand.Operator, demandSource: Int, type: Int) {
        val areaId = item.areaId
        // A null agencyUserId or operatorId is sent as an empty string rather than rejected.
        val demandId = item.agencyUserId ?: ""
        val operatorId = item.operatorId ?: ""
        val req = AllotUserWayReq(
            areaId,
            demandSource,
            source,
            demandId,
            operatorId,
            type
        )
        viewModelScope.launch {
            // Operator is assigned when this request's reply arrives, so it is set to this item
            // by the time its Success is mapped.
            loadWithStatus(allotUserWayData, { repository.allotUserWay(req).also { operator = item } })
        }
    }

    /**
     * 收藏/取消收藏
     * @param item 需求方信息
     * @param source 来源
     */
    fun collectOrCancel(item: FindHouseDemandResp.FindHouseDemand.Operator, source: Int) {
        val operatorId = item.operatorId ?: ""
        // The flag is toggled. isCollect "1" sends interest "2". Any other value, including null,
        // sends "1".
        val interest = if (item.isCollect == "1") "2" else "1"
        val areaId = item.areaId
        val req = CollectAgentReq(
            operatorId = operatorId,
            areaId = areaId,
            type = interest,
            entrance = source
        )
        // The request is stored synchronously before the call starts, so getCollectStatus returns
        // this request even while the result is pending.
        collectStatusReqObservable.value = req
        viewModelScope.launch {
            loadWithStatus(collectOrCancelData, {
                repository.collectOrCancel(req)
            })
        }
    }

    /**
     * 获取当前收藏状态
     */
    fun getCollectStatus(): CollectAgentReq {
        // This throws if collectOrCancel has never been called on this ViewModel.
        return collectStatusReqObservable.value!!
    }

    /**
     * 删除需求
     * @param req 删除需求请求
     */
    fun delDemand(req: DelDemandReq) {
        // The request is published before the call, so it already names the item being deleted
        // when the result arrives.
        delDemandRequest.value = req
        viewModelScope.launch {
            loadWithStatus(_delDemandResult, {
                repository.delDemand(req)
            })
        }
    }

    /**
     * 加载所有需求列表
     * @param it 数据观察者
     */
    fun findHouseDemand(it: MutableLiveData<LoadingStatus<FindHouseDemandResp>>) {
        viewModelScope.launch {
            loadWithStatus(it, {
                repository.findHouseDemandList()
            })
        }
    }
}
