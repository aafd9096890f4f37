/*
 * Backs a question-and-answer comment detail screen. It reads `comment_id` from saved state and
 * loads the comment detail into `commentListSource` through `loadWithStatus`, and
 * `commentListMediator` passes on only the data from successful loads. `addComment` posts loading,
 * success or error statuses to `resultEvent`, and a forever observer reloads the detail after each
 * success. `onLikeClick` updates the cached response first, then sends the like request. Drafts
 * are kept in a plain in-memory map keyed by id.
 */
package com.lanmetor.ui.qa.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import livedata.SingleLiveEvent
import app.ixdevia.QACommentItem
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.CommentListResp
import kotlinx.coroutines.launch

class QaDetailViewModel(
    private val repository: Repository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is null when the key is missing, and `loadData` and `onLikeClick` then send an empty
     * string through `orEmpty()`.
     */
    private val commentId: String? = savedStateHandle["comment_id"]

    private val resultEvent = SingleLiveEvent<LoadingStatus<QACommentItem>>()
    val resultLiveData: LiveData<LoadingStatus<QACommentItem>> = resultEvent

    /**
     * Drafts live only in memory and are not written to `savedStateHandle`, so they are lost when
     * this view model is cleared.
     */
    private val drafts: MutableMap<String, String> = mutableMapOf()

    val commentListSource = MutableLiveData<LoadingStatus<CommentListResp>>()
    /**
     * Loading and error statuses never reach the mediator, so observers keep the last successfully
     * loaded response while a reload runs or fails.
     */
    val commentListMediator = MediatorLiveData<CommentListResp>()

    // 评论成功后刷新详情
    private val resultObserver = Observer<LoadingStatus<QACommentItem>> { status ->
        if (status.isSuccess()) {
            loadData()
        }
    }

    init {
        commentListMediator.addSource(commentListSource) { status ->
            if (status.isSuccess()) {
                val resp = commentListSource.value?.data
                commentListMediator.value = resp
            }
        }

        loadData()

        // `observeForever` is needed because a view model has no lifecycle owner, and the observer
        // is removed again in `onCleared`.
        resultLiveData.observeForever(resultObserver)
    }

    fun saveDraft(id: String, content: String) {
        drafts[id] = content
    }

    fun removeDraft(id: String): String? {
        return drafts.remove(id)
    }

    fun addComment(req: AddQACommentReq, position: Int, commentPosition: Int) {
        viewModelScope.launch {
            // The loading status goes out before the request starts, and since `resultObserver`
            // reacts only to success, neither loading nor error triggers a reload.
            resultEvent.value = LoadingStatus.loading()
            val r = repository.addComment(req)
            if (r.isSuccessful) {
                val item = QACommentItem(
                    position = position,
                    parentPosition = commentPosition,
                    commentId = (r.result as AddSubdistrictCommentResp?)?.commentId ?: "",
                    content = req.content
                )
                resultEvent.value = LoadingStatus.success(item, r.msg)
            } else {
                // The second argument is true only when the failure came with a throwable.
                resultEvent.value = LoadingStatus.error(r.msg, r.throwable != null)
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            loadWithStatus(commentListSource, {
                repository.commentDetail(commentId.orEmpty())
            })
        }
    }

    fun onLikeClick() {
        val resp = commentListSource.value?.data ?: return
        val comment = resp.comment ?: return
        // An already-liked comment returns early, so repeated taps neither raise the count again
        // nor send another request.
        if (comment.isLike == 1) return

        // A null `likeNum` becomes 1, and 4 becomes 5.
        val new = resp.copy(comment = comment.copy(isLike = 1, likeNum = (comment.likeNum ?: 0) + 1))
        commentListSource.value = LoadingStatus.success(new)
        viewModelScope.launch {
            // The reply from `commentLike` is not checked, so the locally updated count stays as
            // set above.
            repository.commentLike(commentId.orEmpty())
        }
    }

    public override fun onCleared() {
        super.onCleared()
        resultLiveData.removeObserver(resultObserver)
    }
}
