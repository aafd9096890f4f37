/*
 * Reads targetId from the saved state and exposes the Rong user info for that id as LiveData for
 * the activity title.
 */
package com.lanmetor.im.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.db.model.User

/**
 * <pre>
 *     desc   : 融云会话
 * </pre>
 */
class ConversationViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Null when no "targetId" value was supplied.
     */
    val targetId = savedStateHandle.get<String>("targetId")
    val userInfoLiveData: LiveData<User> = RongUserInfoManager.getInstance().getUserInfoLiveData(targetId)
}
