/*
 * Loads a subdistrict's photo list once on creation and submits consult requests on demand,
 * exposing each result as read-only LiveData of LoadingStatus.
 */
package com.lanmetor.ui.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubdistrictPhotoListResp
import com.lanmetor.dto.SubmitDemandReq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.Repository
import app.util.loadWithStatus

@HiltViewModel
class SubdistrictAlbumViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    /**
     * A missing key gives null, which init turns into an empty id.
     */
    private val subdistrictId: String? = savedStateHandle.get<String>("subdistrictId")
    /**
     * Null when the key is absent, and the activity acts only on true.
     */
    val checkVideo: Boolean? = savedStateHandle.get<Boolean>("check_video")

    private val photoListLiveData = MutableLiveData<LoadingStatus<SubdistrictPhotoListResp>>()
    val photoList: LiveData<LoadingStatus<SubdistrictPhotoListResp>> = photoListLiveData

    private val demandResultLiveData = MutableLiveData<LoadingStatus<FennoToResp>>()
    val demandResult: LiveData<LoadingStatus<FennoToResp>> = demandResultLiveData

    /**
     * The fetch runs once per ViewModel instance, not on every activity recreation.
     */
    init {
        subdistrictAlbum(photoListLiveData, subdistrictId ?: "")
    }

    /**
     * Each call starts its own coroutine, so repeated taps send repeated requests into
     * demandResult.
     */
    fun consult(reqData: SubmitDemandReq) {
        viewModelScope.launch {
            loadWithStatus(demandResultLiveData, { repository.submitDemandInfo(reqData) })
        }
    }

    /**
     * The target LiveData is a parameter, and init passes the photo list one.
     */
    fun subdistrictAlbum(
        liveData: MutableLiveData<LoadingStatus<SubdistrictPhotoListResp>>,
        id: String
    ) {
        viewModelScope.launch {
            loadWithStatus(liveData, { repository.subdistrictAlbum(id) })
        }
    }
}
