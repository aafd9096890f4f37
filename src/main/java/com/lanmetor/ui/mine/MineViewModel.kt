/*
 * Loads the user's sublet list for the UI. querySubletList starts a coroutine on viewModelScope
 * and passes repository::subletList to loadWithStatus, which fills the mutable holder with
 * LoadingStatus values.
 */
package com.lanmetor.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import com.lanmetor.dto.MySubletListItemResp
import dagger.hilt.android.lifecycle.HiltViewModel
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.util.loadWithStatus
import app.repository.Repository
import javax.inject.Inject

@HiltViewModel
class MineViewModel @Inject constructor(
    private val repository: Repository,
) : ViewModel() {
    private val subletListMutable = SingleLiveEvent<LoadingStatus<List<MySubletListItemResp>>>()

    /**
     * Exposes the holder only as LiveData, so observers cannot post values themselves.
     */
    val subletListLiveData: LiveData<LoadingStatus<List<MySubletListItemResp>>>
        get() {
            return subletListMutable
        }

    // 我的转租列表
    fun querySubletList() {
        viewModelScope.launch {
            loadWithStatus(subletListMutable, repository::subletList)
        }
    }
}
