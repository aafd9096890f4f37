/*
 * Backs one chat screen, reading the conversation type, target id and optional subdistrict, house
 * and area ids once from SavedStateHandle. It registers itself with RongUserInfoManager in init
 * and unregisters in onCleared, so user and group updates for the current target reach
 * userInfoLiveData and groupLiveData. For private chats, init shows cached common phrases,
 * refreshes them from the repository once the cache is over a day old, and loads house detail at
 * the same time. Button actions each launch a repository call in viewModelScope, and several
 * publish their loading status through private SingleLiveEvent fields that are exposed as
 * read-only LiveData.
 */
package com.lanmetor.im.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.AppSettings
import app.util.loadWithStatus
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.ImCommonMsgResp
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import livedata.SingleLiveEvent
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch

class ConversationViewModel(
    val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel(), RongUserInfoManager.UserDataObserver {

    /**
     * Compared by name ignoring case, so "private" also matches; a missing value leaves both
     * isPrivate and isGroup false.
     */
    val conversationType = savedStateHandle.get<String>(KEY_CONVERSATION_TYPE)
    /**
     * 私聊
     */
    val isPrivate =
        Conversation.ConversationType.PRIVATE.name.equals(conversationType, true)

    /**
     * 群聊
     */
    val isGroup = Conversation.ConversationType.GROUP.name.equals(conversationType, true)
    val targetId = savedStateHandle.get<String?>(KEY_TARGET_ID)

    /**
     * 业管id
     */
    val subdistrictId = savedStateHandle.get<String?>(KEY_SUBDISTRICT_ID)

    /**
     * 房源id
     */
    val houseId = savedStateHandle.get<String?>(KEY_HOUSE_ID)

    /**
     * 区域id
     */
    val areaId = savedStateHandle.get<String?>(KEY_AREA_ID)

    /**
     * Seeded from the manager's current value for private chats only; later changes arrive through
     * onUserUpdate.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>().apply {
        if (isPrivate) {
            value = RongUserInfoManager.getInstance().getUserInfo(targetId)
        }
    }

    val groupLiveData = MutableLiveData<Group?>().apply {
        if (isGroup) {
            value = RongUserInfoManager.getInstance().getGroupInfo(targetId)
        }
    }
    val commonMsgLiveData = MutableLiveData<ImCommonMsgResp?>()

    //群聊常用语请求结果
    val commonMsgResult = MutableLiveData<LoadingStatus<ImCommonMsgResp>>()

    /**
     * Each public property below is the same object upcast to LiveData, so the view can observe it
     * but cannot set values.
     */
    private val agentMobileFlow = SingleLiveEvent<LoadingStatus<QueryAgentMobileResp?>>()
    val agentMobileLive = agentMobileFlow as LiveData<LoadingStatus<QueryAgentMobileResp?>>

    private val wechatFlow = SingleLiveEvent<LoadingStatus<String?>>()
    val wechatLive = wechatFlow as LiveData<LoadingStatus<String?>>

    private val askPriceFlow = SingleLiveEvent<LoadingStatus<String?>>()
    val askPriceLive = askPriceFlow as LiveData<LoadingStatus<String?>>

    private val yuedaikanFlow = SingleLiveEvent<LoadingStatus<String?>>()
    val yuedaikanLive = yuedaikanFlow as LiveData<LoadingStatus<String?>>

    val detailInfoLiveData = MutableLiveData<LoadingStatus<ImDetailInfoResp?>>()

    /**
     * 找房弹窗提交时随需求发送的内容
     */
    var demandContent: String? = null

    init {
        RongUserInfoManager.getInstance().addUserDataObserver(this)
        if (isPrivate) {
            // The two child launches run concurrently, and clearing the ViewModel cancels both.
            viewModelScope.launch {
                launch {
                    //先取本地缓存，再请求接口
                    val commonTerms2 = AppSettings.commonTerms2
                    // Cached phrases are shown first, so the UI has content before the network
                    // check or even without it.
                    if (!commonTerms2.isNullOrEmpty()) {
                        commonMsgLiveData.value = ImCommonMsgResp(AppSettings.commonTerms2?.toList())
                    }
                    // A missing timestamp counts as 0, so the age is the whole current epoch time
                    // and a request follows; a timestamp two hours old gives 7,200,000 ms, which
                    // is at most 86,400,000, so the launch returns early.
                    val commonTermsCacheTime = AppSettings.commonTermsCacheTime2 ?: 0
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - commonTermsCacheTime <= 24 * 60 * 60 * 1000) {
                        return@launch
                    }
                    // One request: its answer is both checked and stored.
                    val response = repository.imCommonMsg(FROM_TYPE_IMM_JOIN_USER)
                    val isSuccessful = response.isSuccessful
                    // On failure neither the LiveData nor the cache timestamp changes, so the next
                    // ViewModel for a private chat tries again.
                    if (!isSuccessful) {
                        return@launch
                    }
                    // A successful but empty body becomes an empty list; it is stored and
                    // time-stamped, which blocks further requests for 24 hours even though nothing
                    // shows at startup.
                    val result = response.result ?: ImCommonMsgResp(emptyList())
                    commonMsgLiveData.value = result
                    AppSettings.commonTerms2 = result.msgList?.toSet() ?: emptySet()
                    AppSettings.commonTermsCacheTime2 = System.currentTimeMillis()
                }
                //房源详情
                launch {
                    // Missing ids are sent as empty strings, not null.
                    loadWithStatus(detailInfoLiveData, {
                        repository.imDetailInfo(areaId.orEmpty(), targetId.orEmpty(), subdistrictId.orEmpty(), houseId.orEmpty())
                    })
                }
            }
        }
    }

    //查询经纪人手机号
    fun queryAgentMobile() {
        val req = QueryAgentMobileReq(
            "", "0", 4 //im消息
            , targetId
        )
        viewModelScope.launch {
            loadWithStatus(agentMobileFlow, { repository.queryAgentMobile(req) })
        }
    }

    //请求加微信
    fun requestAddWechat(wechatNumber: String) {
        viewModelScope.launch {
            loadWithStatus(wechatFlow, {
                // The first argument picks the action: 1 for WeChat here, 3 for asking the price
                // and 2 for a viewing appointment below, with unused text slots sent as empty
                // strings.
                repository.clickImTopBtn(
                    1,
                    targetId.orEmpty(),
                    wechatNumber,
                    "",
                )
            })
        }
    }

    //请求问价
    fun requestAskPrice(askPrice: String?) {
        viewModelScope.launch {
            loadWithStatus(askPriceFlow, {
                repository.clickImTopBtn(3, targetId.orEmpty(), "", askPrice.orEmpty())
            })
        }
    }

    //请求约带看
    fun requestYuedaikan(appointmentTime: String?) {
        viewModelScope.launch {
            loadWithStatus(yuedaikanFlow, {
                repository.clickImTopBtn(2, targetId.orEmpty(), "", appointmentTime.orEmpty())
            })
        }
    }

    /**
     * 群聊历史聊天记录
     */
    fun requestGroupCommonMsg() {
        viewModelScope.launch {
            // Uses FROM_TYPE_IM_MSG and commonMsgResult, separate from the private-chat phrase
            // cache and its timestamps.
            loadWithStatus(commonMsgResult, {
                repository.imCommonMsg(FROM_TYPE_IM_MSG)
            })
        }
    }

    /**
     * Unregistering before super.onCleared means the manager no longer calls back into a cleared
     * ViewModel.
     */
    override fun onCleared() {
        RongUserInfoManager.getInstance().removeUserDataObserver(this)
        super.onCleared()
    }

    override fun onUserUpdate(userInfo: UserInfo?) {
        // postValue allows the callback to arrive on any thread; updates for users other than the
        // target are ignored.
        if (isPrivate && targetId == userInfo?.userId) {
            userInfoLiveData.postValue(userInfo)
        }
    }

    override fun onGroupUserInfoUpdate(userInfo: GroupUserInfo?) {}
    override fun onGroupUpdate(group: Group?) {
        if (isGroup && targetId == group?.id) {
            groupLiveData.postValue(group)
        }
    }

    //获取聊天内容中的按钮状态
    fun imBtnCallback(imReturnInfo: String, param: String?, mobile: String?) {
        viewModelScope.launch {
            // The response is not used; the second argument is always null.
            repository.imBtnCallback(imReturnInfo,null,param.orEmpty(),targetId.orEmpty(),mobile)
        }
    }

    fun isGroupConversation() = isGroup

    fun isPrivateConversation() = isPrivate

    //发送im消息
    fun sendImMessage(text: String) {
        // With no target id the message is dropped without any error.
        val target =  targetId ?: return
        viewModelScope.launch {
           repository.sendImMessage(target,text)
        }
    }

    //场景化消息发送文案
    fun sendMessageByScene(
        targetId: String,
        entrance: String,
        houseId: String? = null,
        subdistrictId: String? = null
    ) {
        // The parameter targetId shadows the property, so chatroomId below reaches the screen's
        // own id through this@ConversationViewModel, while houseId and subdistrictId fall back to
        // the screen's values when the caller passes null.
        val agentId = targetId
        viewModelScope.launch {
            repository.sendMessageByScene(
                targetId = agentId,
                source = entrance,
                subdistrictId = subdistrictId ?: this@ConversationViewModel.subdistrictId,
                apartmentId = null,
                blockId = null,
                houseId = houseId ?: this@ConversationViewModel.houseId,
                areaId = areaId,
                chatroomId = if (isGroupConversation()) this@ConversationViewModel.targetId else null
            )
        }
    }

    /**
     * allotUserId is sent as userMobile, and entrance is fixed at 4.
     */
    fun allotUserWay(allotSource: Int, allotUserId: String? = null) {
        viewModelScope.launch {
            repository.allotUserWay(
                AllotUserWayReq(
                    null,
                    agencyUserId = targetId,
                    entrance = 4,
                    source = allotSource,
                    userMobile = allotUserId
                )
            )
        }
    }

    //@某人调用
    fun atSomeOne(targetId:String){
        viewModelScope.launch {
            // The parameter targetId shadows the property; the first argument is the stored device
            // id with a fixed prefix.
            repository.atSomeOne("lr_${AppSettings.deviceId2}",targetId)
        }
    }

    /**
     * The KEY_ constants must match the argument keys used to fill the SavedStateHandle; the
     * FROM_TYPE_ values tell imCommonMsg whether the request is the private-chat load (0) or the
     * group request (1).
     */
    companion object {
        const val KEY_TARGET_ID = "targetId"
        const val KEY_SUBDISTRICT_ID = "subdistrictId"
        const val KEY_AREA_ID = "areaId"
        const val KEY_HOUSE_ID = "houseId"
        const val KEY_CONVERSATION_TYPE = "ConversationType"
        const val FROM_TYPE_IMM_JOIN_USER = 0
        const val FROM_TYPE_IM_MSG = 1
    }
}
