/*
 * Wraps agent-card network actions (allotting a user, collecting or uncollecting an agent, loading
 * an agent's info card, querying an agent's mobile) and runs each one in the owning ViewModel's
 * viewModelScope. Each call builds a request and hands it, with one of four SingleLiveEvent
 * targets, to loadWithStatus. The area, city and subway fields set by the caller feed several
 * requests, so set them before calling. The allot call must store selectedItem before loading so
 * that allotResult can pair the response with the agent.
 */
package app.util

import agent.vo.AgentVO
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.store.GlobalEvents
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import toast.ToastUtils
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class AgentCardHelper(
    private val repository: Repository,
    private val viewModel: ViewModel,
    private val businessType: Int,
    private val sourceType: Int,
    private val callback: (item: AgentVO, isCollect: Boolean) -> Unit,
) {
    /**
     * Defaults that fill requests when no explicit value is passed; a null areaId is sent as "0".
     */
    var areaId: String? = null
    var cityId: String? = null
    var subwayId: String? = null
    var selectedItem: AgentVO? = null
        private set
    var remark: String? = null
        private set

    private val messageMutable = SingleLiveEvent<LoadingStatus<String>>()
    val message: LiveData<LoadingStatus<String>> = messageMutable
    private val agentInfoCardMutable = SingleLiveEvent<LoadingStatus<QueryAgentInfoCardResp>>()
    val agentInfoCard: LiveData<LoadingStatus<QueryAgentInfoCardResp>> = agentInfoCardMutable
    private val agentMobileMutable = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp>>()
    val agentMobile: LiveData<LoadingStatus<QueryAgentMobileResp>> = agentMobileMutable
    private val allotResultMutable = SingleLiveEvent<LoadingStatus<AllotUserWayResp>>()
    /**
     * Re-wraps each allot status and attaches selectedItem as it is when the value is mapped, so a
     * success gives (agent, response), while Loading and Error keep their message and retry flag.
     */
    val allotResult: LiveData<LoadingStatus<Pair<AgentVO?, AllotUserWayResp?>>> =
        allotResultMutable.map {
            when (it.status) {
                LoadingStatus.Status.Success -> LoadingStatus.success(selectedItem to it.data, it.message)
                LoadingStatus.Status.Loading -> LoadingStatus.loading()
                LoadingStatus.Status.Error -> LoadingStatus.error(it.message, it.canRetry)
            }
        }

    /**
     * The area falls back from the argument to item.areaId and then to "0", so with both null the
     * request carries "0".
     */
    fun allotUserWay(item: AgentVO, interestFlag: Int, remark: String? = null, areaId: String? = null) {
        this.remark = remark
        val request = AllotUserWayReq(
            (areaId ?: item.areaId) ?: "0",
            interestFlag,
            null,
            item.agencyUserId ?: "",
            item.operatorId ?: "",
            businessType,
            cityId,
            subwayId = remark
        )
        viewModel.viewModelScope.launch {
            // The item is stored inside the launched coroutine before loading, which allotResult
            // later reads.
            selectedItem = item
            loadWithStatus(allotResultMutable, { repository.allotUserWay(request) })
        }
    }

    fun collectOrCancel(item: AgentVO) {
        // The type flips the current state: isCollect "1" sends "2", and any other value,
        // including null, sends "1".
        val request = CollectAgentReq(
            operatorId = item.operatorId ?: "",
            type = if (item.isCollect == "1") "2" else "1",
            areaId = areaId ?: "0",
            subdistrictId = cityId,
            subdistrictName = subwayId,
            entrance = sourceType
        )
        viewModel.viewModelScope.launch {
            // On success the item is not mutated, so every expression here reads the old
            // isCollect. For "1" the callback gets false, message gets "0" and tagChecked gets
            // (operatorId, false).
            loadWithStatus(messageMutable, { repository.collectAgent(request) }) { _: SingleLiveEvent<LoadingStatus<String>>, _ ->
                callback(item, item.isCollect != "1")
                messageMutable.value = LoadingStatus.success(if (item.isCollect == "1") "0" else "1")
                GlobalEvents.tagChecked.value = (item.operatorId ?: "") to (item.isCollect != "1")
            }
        }
    }

    fun queryAgentInfoCard(agentId: String) {
        // An agent id of "0" is ignored, so no status is posted.
        if (agentId == "0") return
        viewModel.viewModelScope.launch {
            loadWithStatus(agentInfoCardMutable, { repository.queryAgentInfoCard(agentId) })
        }
    }

    fun queryAgentMobile(agentId: String, agencyUserId: String) {
        // For agent id "0" the user sees a fixed toast and no request or status is posted.
        if (agentId == "0") {
            ToastUtils.showToast("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        val request = QueryAgentMobileReq(
            operatorId = agentId,
            entrance = 1,
            areaId = areaId ?: "0",
            agencyUserId = agencyUserId
        )
        viewModel.viewModelScope.launch {
            loadWithStatus(agentMobileMutable, { repository.queryAgentMobile(request) })
        }
    }

    /**
     * The overload takes an explicit areaId and sends entrance 3 instead of 1.
     */
    fun queryAgentMobile(agentId: String, agencyUserId: String, areaId: String) {
        if (agentId == "0") {
            ToastUtils.showToast("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        val request = QueryAgentMobileReq(
            operatorId = agentId,
            entrance = 3,
            areaId = areaId,
            agencyUserId = agencyUserId
        )
        viewModel.viewModelScope.launch {
            loadWithStatus(agentMobileMutable, { repository.queryAgentMobile(request) })
        }
    }

    fun queryAgentMobileWithSubwayId(agentId: String, agencyUserId: String, subwayId: String?, areaId: String?, cityId: String?) {
        if (agentId == "0") {
            ToastUtils.showToast("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        val request = QueryAgentMobileReq(
            operatorId = agentId,
            entrance = 1,
            areaId = areaId ?: this@AgentCardHelper.areaId ?: "0",
            agencyUserId = agencyUserId,
            subwayId = subwayId,
            subdistrictId = cityId
        )
        viewModel.viewModelScope.launch {
            loadWithStatus(agentMobileMutable, { repository.queryAgentMobile(request) })
        }
    }

}
