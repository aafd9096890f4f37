/*
 * Supplies the collected-agent screen with a pager helper, built with a no-op callback, and the
 * operator paging flow. cachedIn keeps loaded pages in viewModelScope, so a re-collecting activity
 * reuses them.
 */
package com.lanmetor.ui.collection.agent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanmetor.dto.CollectedAgentListResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.repository.Repository
import app.util.AgentCardHelper

@HiltViewModel
class CollectedAgentListViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    val pager = AgentCardHelper(repository, this, 1, 1) { _, _ -> }
    val pagingData: Flow<PagingData<CollectedAgentListResp.Operator>> =
        repository.operatorPagingFlow().cachedIn(viewModelScope)
}
