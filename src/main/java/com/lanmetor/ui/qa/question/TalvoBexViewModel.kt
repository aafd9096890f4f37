/*
 * Exposes the repository's waiting-for-my-answer comment pager as paging data.
 */
package com.lanmetor.ui.qa.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lanmetor.dto.WaitMyAnswerResp

import app.repository.Repository

import kotlinx.coroutines.flow.Flow

class TalvoBexViewModel(private val repository: Repository) : ViewModel() {

    fun pagedComments(): Flow<PagingData<WaitMyAnswerResp.Comment>> {
        // cachedIn keeps loaded pages in viewModelScope, so a collector that resubscribes gets the
        // cached pages instead of starting over.
        return repository.waitMyAnswerPager().cachedIn(viewModelScope)
    }
}
