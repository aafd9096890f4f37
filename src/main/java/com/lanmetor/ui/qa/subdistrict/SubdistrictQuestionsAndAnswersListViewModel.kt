/*
 * Drives a subdistrict Q&A screen: it loads the first page of questions and answers, posts
 * comments and replies, and toggles whether the subdistrict is collected. Each action launches in
 * viewModelScope and hands a repository call to loadWithStatus, which publishes LoadingStatus
 * values into a LiveData the UI observes. The collected state lives in isCollected, which is
 * seeded from each successful list load and overwritten after each toggle; isCollectedLiveData
 * mirrors it. Loading starts once at construction, and refresh repeats the same request.
 */
package com.lanmetor.ui.qa.subdistrict

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import livedata.SingleLiveEvent
import app.repository.Repository
import app.store.GlobalEvents
import app.util.loadWithStatus
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.AddSubdistrictQACommentReq
import com.lanmetor.dto.SubdistrictQAListReq
import com.lanmetor.dto.SubdistrictQAResp
import kotlinx.coroutines.launch

class SubdistrictQuestionsAndAnswersListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no "subdistrictId" entry, and every
     * request below is built with this value.
     */
    val subdistrictId = savedStateHandle.get<String>("subdistrictId") ?: ""

    private val qaListResult = MutableLiveData<LoadingStatus<SubdistrictQAResp>>()
    val qaListResultLiveData: LiveData<LoadingStatus<SubdistrictQAResp>> = qaListResult

    private val collectResult = MutableLiveData<LoadingStatus<String>>()
    val collectResultLiveData: LiveData<LoadingStatus<String>> = collectResult

    /**
     * A SingleLiveEvent shared by all three addComment overloads, so their results arrive through
     * one event stream.
     */
    private val addCommentFlow = SingleLiveEvent<LoadingStatus<AddSubdistrictCommentResp>>()
    val addCommentResultLiveData: LiveData<LoadingStatus<AddSubdistrictCommentResp>> =
        addCommentFlow

    private val isCollected = MutableLiveData(false)

    // Follows the collect flag of the loaded data and every local toggle
    val isCollectedLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(qaListResultLiveData) {
            // Only a successful load changes the flag; loading or failed statuses keep the
            // previous value. The server flag counts as collected only when it equals "1", so null
            // data or any other value gives false.
            if (it.status == LoadingStatus.Status.Success) {
                this@SubdistrictQuestionsAndAnswersListViewModel.isCollected.value =
                    it.data?.isCollect == "1"
            }
        }
        // Every write to isCollected, whether from a list load or from collectOrCancel, is
        // forwarded here.
        addSource(isCollected) {
            this.value = it
        }
    }


    init {
        loadData()
    }

    /**
     * Reply to a top-level comment: that comment's id is used both as the thread id and as the id
     * being replied to.
     */
    fun addComment(comment: SubdistrictQAResp.Comment, text: String) {
        val addCommentReq = AddSubdistrictQACommentReq(
            content = text,
            subdistrictId = subdistrictId,
            commentId = comment.id,
            toReplyId = comment.id,
            commentUserId = comment.userId,
            commentUserName = comment.userName
        )
        viewModelScope.launch {
            loadWithStatus(addCommentFlow, {
                repository.addComment(
                    addCommentReq
                )
            })
        }
    }

    fun addComment(
        subComment: SubdistrictQAResp.SubComment,
        text: String
    ) {
        // Reply to a sub-comment: it is filed under the parent comment's thread but targets the
        // sub-comment itself. The parent must be non-null, or the !! throws NullPointerException.
        val addCommentReq = AddSubdistrictQACommentReq(
            content = text,
            subdistrictId = subdistrictId,
            commentId = subComment.parent!!.id,
            toReplyId = subComment.id,
            commentUserId = subComment.userId,
            commentUserName = subComment.userName
        )
        viewModelScope.launch {
            loadWithStatus(addCommentFlow, {
                repository.addComment(
                    addCommentReq
                )
            })
        }
    }


    /**
     * A new top-level comment sends only the content and the subdistrict id.
     */
    fun addComment(content: String) {
        val addCommentReq = AddSubdistrictQACommentReq(
            content = content,
            subdistrictId = subdistrictId
        )
        viewModelScope.launch {
            loadWithStatus(addCommentFlow, {
                repository.addComment(
                    addCommentReq
                )
            })
        }
    }

    fun collectOrCancel() {
        // This holds the target state, not the current one. It is true when the subdistrict is not
        // collected or the state is still unknown (null), so the call collects.
        val currentIsCollected = isCollectedLiveData.value != true
        viewModelScope.launch {
            loadWithStatus(
                collectResult,
                {
                    // Example: currently collected (true) gives currentIsCollected false, so
                    // cancelCollectSubdistrict runs.
                    if (!currentIsCollected) {
                        repository.cancelCollectSubdistrict(subdistrictId)
                    } else
                        repository.collectSubdistrict(subdistrictId)
                }
            ) { loadingFlow, _ ->
                if (currentIsCollected) {
                    // The repository result passed to this lambda is ignored. The status reports
                    // "1" or "0" instead. The local flag and GlobalEvents.tagSelected are updated
                    // so observers elsewhere learn this subdistrict's new state.
                    loadingFlow.value = LoadingStatus.success("1")
                    isCollected.value = true
                    GlobalEvents.tagSelected.value = subdistrictId to true
                } else {
                    loadingFlow.value = LoadingStatus.success("0")
                    isCollected.value = false
                    GlobalEvents.tagSelected.value = subdistrictId to false
                }
            }

        }
    }

    fun loadData() {
        // Always asks for page 1 with 20 items. No later pages are requested here.
        val req = SubdistrictQAListReq(
            subdistrictId = subdistrictId,
            page = 1,
            pageLimit = 20,
        )
        viewModelScope.launch {
            loadWithStatus(qaListResult, { repository.subdistrictQAList(req) })
        }
    }

    /**
     * Repeats the first-page request, replacing qaListResult and, on success, resetting the
     * collected flag from the server.
     */
    fun refresh() {
        loadData()
    }

}
