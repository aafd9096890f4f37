/*
 * Loads house videos for one subdistrict and exposes them as an ordered list, along with agent
 * phone lookups and IM sends. The first repository response fills houseIds and posts the first
 * video. It also clears loading and prefetches the next positions. Later responses are appended to
 * videos at their index. The UI calls ensureHouseVideoLoaded as the user moves through positions.
 * loadingHouseIds keeps an id from being requested twice while its call is in flight.
 */
package com.lanmetor.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.SubdistrictVideoListResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.repository.Repository
import toast.ToastUtils
import app.util.loadWithStatus

@HiltViewModel
class VideoListPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * Saved-state arguments; any that are missing are sent to the repository as empty strings.
     */
    private val subdistrictId = savedStateHandle.get<String>("subdistrictId")
    val areaId = savedStateHandle.get<String>("areaId")
    private val houseId = savedStateHandle.get<String>("houseId")
    private val agencyUserId = savedStateHandle.get<String>("agencyUserId")
    val videoEntrance = savedStateHandle.get<String>("videoEntrance")

    /**
     * Position i holds the video for houseIds[i]; the list only grows by appending the next
     * position.
     */
    val videos = MutableLiveData<List<SubdistrictVideoListResp>>()

    /**
     * Only this ViewModel posts agent results; observers get them through the read-only
     * agentMobile.
     */
    private val agentMobileFlow = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp>>()
    val agentMobile: LiveData<LoadingStatus<QueryAgentMobileResp>> = agentMobileFlow

    /**
     * Starts true and is cleared by the first response, whether it succeeds or fails.
     */
    val loading = MutableLiveData(true)

    /**
     * Staying empty marks the first load as pending, which routes every loadVideoDetail call into
     * the first-response branch.
     */
    private val houseIds = mutableListOf<String>()
    /**
     * Ids whose request is running; ensureHouseVideoLoaded checks this to avoid duplicate calls.
     */
    private val loadingHouseIds = mutableSetOf<String>()

    /**
     * True when the first response listed further house ids.
     */
    var hasHouseIds = false

    init {
        viewModelScope.launch {
            loadVideoDetail(0, houseId)
        }
    }

    /**
     * index is the position the returned video should take in videos; it is only used once
     * houseIds has been filled.
     */
    private suspend fun loadVideoDetail(index: Int, houseId: String?) {
        repository.subdistrictVideoDetail(areaId ?: "", subdistrictId ?: "", houseId ?: "", agencyUserId ?: "").apply {
            if (isSuccessful) {
                val videoDetail = result?.detail
                if (houseIds.isEmpty()) {
                    hasHouseIds = !result?.houseIds.isNullOrEmpty()
                    videoDetail?.also { videos.postValue(listOf(it)) }
                    loading.postValue(false)
                    // When there is a first video, its own house (or an empty id) takes slot 0, so each
                    // houseIds index matches that house's position in videos.
                    videoDetail?.also { detail ->
                        houseIds.add(detail.houseInfo?.houseId?.takeIf { it.isNotEmpty() && it != "0" } ?: "")
                    }
                    result?.houseIds?.also(houseIds::addAll)
                    // Without a first video, slot 0 belongs to result.houseIds[0], so it is
                    // fetched too. loadHouseVideos returns quietly for indices past the end, so a
                    // single extra id loads only slot 1.
                    if (videoDetail == null) loadHouseVideos(0)
                    loadHouseVideos(1)
                    loadHouseVideos(2)
                } else {
                    videoDetail?.also {
                        // Wait until the previous position has been filled so the list stays in order
                        while (true) {
                            val list = videos.value?.toMutableList() ?: mutableListOf()
                            // A video after index 0 is added only after index - 1 is filled. For example, the
                            // index 2 result waits for index 1 even if it arrives first. postValue
                            // updates value later on the main thread, so the list is read again
                            // after each delay.
                            if (index == 0 || list.getOrNull(index - 1) != null) {
                                list.add(it)
                                videos.postValue(list)
                                break
                            } else {
                                delay(100)
                            }
                        }
                    }
                }
            } else if (houseIds.isEmpty()) {
                loading.postValue(false)
            }
        }
    }

    private fun loadHouseVideos(index: Int) {
        val houseId = houseIds.getOrNull(index) ?: return
        viewModelScope.launch {
            // The id is marked before the suspend call and cleared after it, covering the whole
            // request.
            loadingHouseIds.add(houseId)
            loadVideoDetail(index, houseId)
            loadingHouseIds.remove(houseId)
        }
    }

    /**
     * Example: with 5 house ids and 3 videos loaded, index 3 starts a load if its id is not in
     * flight. Index 2 is already filled and index 7 is out of range, so both do nothing.
     */
    fun ensureHouseVideoLoaded(index: Int) {
        houseIds.getOrNull(index)?.takeUnless { loadingHouseIds.contains(it) }
            ?.takeIf {
                videos.value?.getOrNull(index) == null
            }?.also {
                loadHouseVideos(index)
            }
    }

    fun queryAgentMobile(agentId: String, agencyUserId: String, houseId: String?, position: String?) {
        // An agent id of "0" gets only a toast, with no request sent.
        if (agentId == "0") {
            ToastUtils.show("您的需求已经提交成功，稍后对方会与您联系～")
            return
        }
        // areaId comes from saved state; the caller supplies the other identifiers.
        val req = QueryAgentMobileReq(agentId, areaId, 2, agencyUserId, houseId, position)
        viewModelScope.launch {
            loadWithStatus(agentMobileFlow, {
                repository.queryAgentMobile(req)
            })
        }
    }

    /**
     * Fire-and-forget; the repository result is ignored and areaId and videoEntrance are taken
     * from the arguments, not the saved-state fields.
     */
    fun sendImMsgByScene(
        imAgentUserId: String?,
        videoId: String?,
        emModel: String?,
        imUserId: String? = null,
        houseId: String? = null,
        areaId: String?,
        videoEntrance: String?
    ) {
        viewModelScope.launch {
            repository.sendImMsg(imAgentUserId, videoId, emModel, imUserId, houseId, areaId, videoEntrance)
        }
    }
}
