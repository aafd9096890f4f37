/*
 * Holds an ApiService reference and a private state flow seeded with a default SearchReq for the
 * search screen.
 */
package com.lanmetor.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.ApiService
import com.lanmetor.dto.SearchReq
import kotlinx.coroutines.flow.MutableStateFlow

class SearchViewModel(
    savedStateHandle: SavedStateHandle
): ViewModel() {
    lateinit var apiService: ApiService
    private val searchRequest=MutableStateFlow(SearchReq())
}
