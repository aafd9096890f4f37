/*
 * Hands the repository's paged stream of collected subdistricts to the list screen. Every call
 * returns the repository's pager flow directly, and this ViewModel keeps no cached copy of it.
 */
package com.lanmetor.ui.collection.subdistrict

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.lanmetor.dto.CollectedSubdistrictResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.repository.Repository

@HiltViewModel
class CollectedSubdistrictListViewModel @Inject constructor(
    val repository: Repository,
) : ViewModel() {

    fun getCollectedSubdistricts(): Flow<PagingData<CollectedSubdistrictResp.Collect>> = repository.collectedSubdistrictPager()
}
