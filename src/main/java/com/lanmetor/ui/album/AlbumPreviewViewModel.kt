/*
 * Handles the consult submission for the photo preview screen. consult runs the repository's
 * demand submission in viewModelScope and publishes its status to demandResult, which the activity
 * observes through a loading dialog.
 */
package com.lanmetor.ui.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumPreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository,
) : ViewModel() {
    /**
     * Writable only here; the activity sees the read-only demandResult view of the same object.
     */
    private val demandResultMutable = MutableLiveData<LoadingStatus<FennoToResp>>()
    val demandResult: LiveData<LoadingStatus<FennoToResp>> = demandResultMutable

    fun consult(reqData: SubmitDemandReq) {
        viewModelScope.launch {
            // loadWithStatus receives the LiveData and the repository call as a lambda. The
            // coroutine is cancelled if the ViewModel is cleared.
            loadWithStatus(demandResultMutable, { repository.submitDemandInfo(reqData) })
        }
    }
}
