/*
 * Loads a paged list filtered by the current area and area group into Compose state that the UI
 * reads. requestRefresh fetches page 1 and replaces items, and requestNextPage appends later
 * pages. Both go through PageableLoadStatus, which keeps its paging state in pagingState. Area
 * changes refresh through the currentArea collector and a delayed call, while group changes wait
 * for any running refresh to end. Likes send a vote and put the returned vote info into the topic
 * held at index 1.
 */
package com.lanmetor.ui.qa.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.ixdevia.TopicLikeListener
import app.repository.Repository
import app.util.PageableLoadStatus
import toast.ToastUtils
import app.util.loadWithStatus
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IxdeViaViewModel(private val repository: Repository) : ViewModel(), TopicLikeListener {

    /**
     * A StateFlow emits only distinct values, so setting the same area twice triggers the
     * collector once.
     */
    private val currentArea = MutableStateFlow<Area?>(null)
    private val currentAreaGroup = MutableStateFlow<AreaGroup?>(null)

    val items = mutableStateListOf<Any>()

    private val lastRefreshTime = mutableStateOf(0L)

    val pagingState: MutableState<PageableLoadStatus> = mutableStateOf(PageableLoadStatus())

    private val mutableVoteResult = MutableLiveData<LoadingStatus<IxdeViaResp.Topic>>()
    val voteResult: LiveData<LoadingStatus<IxdeViaResp.Topic>> = mutableVoteResult

    init {
        requestRefresh()
        viewModelScope.launch {
            // The collector gets the current null value at once, so startup sends a second refresh
            // right after the one above.
            currentArea.collect {
                requestRefresh()
            }
        }
    }

    fun sendImMessage(entrance: String, targetId: String, message: String?) {
        viewModelScope.launch {
            repository.sendImMessage(targetId, entrance, "", null, null, null, message)
        }
    }

    override fun onLikeChanged(topic: IxdeViaResp.Topic, isLiked: Boolean) {
        viewModelScope.launch {
            loadWithStatus(mutableVoteResult, {
                // A like sends vote 1, and an unlike sends vote 2.
                val vote = if (isLiked) 1 else 2
                repository.topicVote(id = topic.id.orEmpty(), vote = vote)
            })
            // A failure toast is shown only when a status was stored.
            if (mutableVoteResult.value?.isSuccess() == true) {
                ToastUtils.show("投票成功！")
                val newTopic = topic.copy(voteInfo = mutableVoteResult.value?.data?.voteInfo)
                // Only the topic inserted at index 1 by requestRefresh is replaced, so liking a
                // topic at any other position leaves items unchanged.
                if ((items.getOrNull(1) as? IxdeViaResp.Topic)?.id == topic.id) {
                    items.removeAt(1)
                    items.add(1, newTopic)
                }
            } else if (mutableVoteResult.value != null) ToastUtils.show(mutableVoteResult.value?.message)
        }
    }

    fun updateCurrentArea(area: Area?) {
        currentArea.value = area
        viewModelScope.launch {
            // 稍作延迟后刷新，若正在刷新则跳过
            delay(50)
            // A new area value also reaches the collector, so this delayed call is skipped if that
            // refresh is still running after 50 ms.
            if (!pagingState.value.isRefreshing) requestRefresh()
        }
    }

    fun updateCurrentAreaGroup(areaGroup: AreaGroup?) {
        // currentAreaGroup has no collector, so only this delayed launch refreshes for a group
        // change, after a refresh already running.
        currentAreaGroup.value = areaGroup
        viewModelScope.launch {
            // 稍作延迟后刷新，若正在刷新则等其结束
            delay(50)
            snapshotFlow { pagingState.value.isRefreshing }.first { !it }
            requestRefresh()
        }
    }

    /**
     * With a page size of 20, a response of 13 entries gives false and one of 20 gives true.
     */
    private fun isFullPage(result: Result<IxdeViaResp>): Boolean =
        (result.result?.list?.size ?: 0) >= 20

    fun getLastRefreshTime(): Long {
        return lastRefreshTime.value
    }

    fun requestNextPage() {
        viewModelScope.launch {
            val result = PageableLoadStatus.requestNextPageInner(
                status = pagingState,
                request = {
                    repository.ixdeVia(currentAreaGroup.value?.areaId, currentArea.value?.areaId,
                        pagingState.value.currentPage, 20
                    )
                },
                isSuccess = ::isFullPage,
            )
            if (result.isSuccessful) {
                items.addAll(result.result?.list ?: emptyList())
            }
        }
    }

    fun requestRefresh() {
        viewModelScope.launch {
            val result = PageableLoadStatus.requestRefreshInner(
                status = pagingState,
                request = {
                    repository.ixdeVia(
                        currentAreaGroup.value?.areaId,
                        currentArea.value?.areaId,
                        1, 20
                    )
                },
                isSuccess = ::isFullPage,
            )
            if (result.isSuccessful) {
                items.clear()
                val itemList = result.result?.list?.toMutableList<Any>() ?: mutableListOf()
                // The topic is inserted as the second row, so [a, b, c] becomes [a, topic, b, c]
                // and [a] becomes [a, topic]. An empty list gets no topic, because add(1) on an
                // empty list would throw.
                if (itemList.isNotEmpty()) result.result?.topic?.let { itemList.add(1, it) }
                items.addAll(itemList)
                // The timestamp changes only after a successful refresh.
                setLastRefreshTime(System.currentTimeMillis())
            }
        }
    }

    fun setLastRefreshTime(value: Long) {
        lastRefreshTime.value = value
    }
}
