/*
 * Exposes one-shot result streams for string, agent card, agent mobile and allotment calls, and
 * derives toOperateDemandResult from the allotment stream. Set operator before an allotment
 * success is emitted: the mapping reads it at that moment.
 */
package com.lanmetor.ui.demand.haggling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.api.LoadingStatus
import app.api.LoadingStatus.Status
import app.repository.Repository
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileResp
import livedata.SingleLiveEvent

class FindHouseDemandViewModel constructor(repository: Repository) : ViewModel() {
    /**
     * This is read when each success is mapped, not when the request starts, so changing it
     * between those points changes the pair.
     */
    var operator: FindHouseDemandResp.FindHouseDemand.Operator? = null
    val stringResult = SingleLiveEvent<LoadingStatus<String>>()
    val agentInfoCardResult = SingleLiveEvent<LoadingStatus<QueryAgentInfoCardResp>>()
    val agentMobileResult = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp>>()
    val allotUserWayResult = SingleLiveEvent<LoadingStatus<AllotUserWayResp>>()

    // Pairs a successful allotment result with the current operator
    val toOperateDemandResult = allotUserWayResult.map {
        when (it.status) {
            // If operator is still null, a success yields (null, data).
            Status.Success -> LoadingStatus.success(operator to it.data, it.message)
            Status.Loading -> LoadingStatus.loading()
            // The data is dropped, but the message and retry flag are kept.
            Status.Error -> LoadingStatus.error(it.message, it.canRetry)
        }
    }
}
