/*
 * Exposes the user's profile and the result of saving edits as read-only LiveData, each holding a
 * LoadingStatus. The profile fetch starts when the view model is created, while saving runs only
 * when editUserInfo is called. Both run in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package com.lanmetor.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetor.dto.SaveUserInfoResp
import com.lanmetor.dto.SubmitUserInfoReq
import com.lanmetor.dto.UserInfoResp
import app.repository.Repository
import kotlinx.coroutines.launch
import app.api.LoadingStatus
import app.util.loadWithStatus

class SetPersonalInfoViewModel(savedStateHandle: SavedStateHandle,private val repository: Repository) :ViewModel(){

        private val userInfoData = MutableLiveData<LoadingStatus<UserInfoResp>>()
        val userInfo: LiveData<LoadingStatus<UserInfoResp>> = userInfoData

        private val saveResultData = MutableLiveData<LoadingStatus<SaveUserInfoResp>>()
        val saveResult: LiveData<LoadingStatus<SaveUserInfoResp>> = saveResultData


        /**
         * Fetching here runs once per view model instance, so the request is not repeated when the
         * screen is only recreated around the same view model.
         */
        init {
            getUserInfo(userInfoData)
        }

        fun editUserInfo(req:SubmitUserInfoReq) {
            viewModelScope.launch {
                loadWithStatus(saveResultData, { repository.editUserInfo(req) })
            }
        }

        /**
         * The target LiveData is a parameter, so a caller can refetch into userInfoData or into a
         * holder of its own.
         */
        fun getUserInfo(liveData: MutableLiveData<LoadingStatus<UserInfoResp>>) {
            viewModelScope.launch {
                loadWithStatus(liveData, { repository.getUserInfo() })
            }
        }





}
