/*
 * Exposes the user's settings and the result of editing the recommendation setting as observable
 * loading states, loading settings at creation and patching the loaded copy after each successful
 * edit.
 */
package com.lanmetor.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.loadWithStatus
import com.lanmetor.dto.UserSettingResp
import kotlinx.coroutines.launch

class SettingViewModel(private val repository: Repository) : ViewModel() {
  private val mutableSettings = MutableLiveData<LoadingStatus<UserSettingResp>>()
  val settings: LiveData<LoadingStatus<UserSettingResp>> = mutableSettings

  private val mutableStatus = MutableLiveData<LoadingStatus<String>>()
  val status: LiveData<LoadingStatus<String>> = mutableStatus


  /**
   * Loading here gives observers of settings a state without anyone calling loadSettings first.
   */
  init {
    loadSettings()
  }

  /**
   * If settings holds no value yet, the safe call keeps it null, so an edit finishing before the
   * first load is not shown in settings.
   */
  fun changeRecommendStatus(newValue: String) {
    viewModelScope.launch {
      loadWithStatus(
        mutableStatus,
        block = { repository.editSetting(newValue) },
        onSuccess = { status, data ->
          status.value = LoadingStatus.fromResult(data.result)
          // Keep the loaded settings in sync with the value just saved
          mutableSettings.value = mutableSettings.value?.copy(
            data = UserSettingResp(openRecommend = newValue)
          )
        }
      )
    }
  }

  /**
   * Each call starts a fresh fetch in a coroutine cancelled with the view model.
   */
  fun loadSettings() {
    viewModelScope.launch {
      loadWithStatus(mutableSettings, repository::getUserSetting)
    }
  }
}
