/*
 * Gives the UI the repository's comment pager, cached in the ViewModel's scope so loaded pages are
 * reused while the ViewModel lives.
 */
package com.lanmetor.ui.qa.answer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.Repository

@HiltViewModel
class MyQuestionsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    fun pagedComments() = repository.commentPager().cachedIn(viewModelScope)
}
