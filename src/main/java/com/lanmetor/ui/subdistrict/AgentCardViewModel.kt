/*
 * Restores an agent, rent info and subdistrict detail from the saved state, starts a checked flag
 * from the agent's status, and builds a loader whose callback keeps overwriting that flag.
 */
package com.lanmetor.ui.subdistrict

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import model.Agent
import com.lanmetor.dto.AgentListResp
import com.lanmetor.dto.SubdistrictDetailResp
import repository.AgentRepository
import loader.AgentListLoader

class AgentCardViewModel(
    savedStateHandle: SavedStateHandle,
    repository: AgentRepository,
) : ViewModel() {

    val agent = savedStateHandle.get<Agent?>("agent")

    private val rentInfo = savedStateHandle.get<AgentListResp.RentInfo?>("rentInfo")

    val subdistrictDetail = savedStateHandle.get<SubdistrictDetailResp?>("subdistrictDetail")

    /**
     * True only when the agent's status equals "1"; a missing agent gives false.
     */
    val checked = MutableLiveData(agent?.status == "1")

    init {

        // The callback's second argument replaces checked, so later loader results override the
        // status-based starting value.
        val loader = AgentListLoader(repository, this, 1, 1) { _, b ->

            checked.value = b
        }

        // Skipped when no subdistrict detail was saved; a null inner info passes null to each
        // setter.
        subdistrictDetail?.let {
            loader.setAreaId(it.subdistrictInfo?.areaId)
            loader.setSubdistrictId(it.subdistrictInfo?.subdistrictId)
            loader.setSubdistrictName(it.subdistrictInfo?.subdistrictName)
        }
    }
}
