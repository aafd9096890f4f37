/*
 * Backs a screen listing the user's sublets, with detail loading before edits and deletion. Each
 * action launches a coroutine in viewModelScope that passes a repository call and a private
 * mutable LiveData to loadWithStatus, and the screen observes the read-only LiveData views.
 */
package com.lanmetor.ui.sublet.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import livedata.SingleLiveEvent
import app.util.loadWithStatus
import com.lanmetor.dto.MySubletListItemResp
import com.lanmetor.dto.SubletDetailResp
import kotlinx.coroutines.launch

class MySubletListViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    private val deleteResultSource = SingleLiveEvent<LoadingStatus<String>>()
    val deleteResult: LiveData<LoadingStatus<String>> = deleteResultSource

    private val detailSource = SingleLiveEvent<LoadingStatus<SubletDetailResp>>()
    val detail: LiveData<LoadingStatus<SubletDetailResp>> = detailSource

    /**
     * A null or empty list from the "data" key makes init fetch the list from the repository.
     */
    private val list: List<MySubletListItemResp>? = savedStateHandle.get("data")
    private val listSource = MutableLiveData<LoadingStatus<List<MySubletListItemResp>>>()
    val listLive: LiveData<LoadingStatus<List<MySubletListItemResp>>> = listSource

    init {
        // Show the list handed over in saved state; fetch it only when none was given.
        if (list == null || list.isEmpty()) {
            loadData(listSource)
        } else {
            listSource.value = LoadingStatus.success(list)
        }
    }

    fun reload() {
        loadData(listSource)
    }

    /**
     * Every call launches a new coroutine without cancelling earlier ones, so overlapping reloads
     * can both write to the same LiveData.
     */
    fun loadData(liveData: MutableLiveData<LoadingStatus<List<MySubletListItemResp>>>) {
        viewModelScope.launch {
            loadWithStatus(liveData, repository::subletList)
        }
    }

    /**
     * The result arrives in detail, which the screen observes before opening the editor.
     */
    fun loadSubletDetailBeforeEdit(id: String) {
        viewModelScope.launch {
            loadWithStatus(detailSource, { repository.subletDetail(id) })
        }
    }

    /**
     * Deleting does not reload the list; the caller must call reload after observing deleteResult.
     */
    fun requestDelete(item: MySubletListItemResp) {
        viewModelScope.launch {
            loadWithStatus(deleteResultSource, { repository.delSublet(item.id ?: "") })
        }
    }
}
