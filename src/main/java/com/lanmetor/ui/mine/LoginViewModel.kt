package com.lanmetor.ui.mine

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.LoginRepository
import kotlinx.coroutines.launch
import push.JPushManager

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: LoginRepository,
) : ViewModel() {

    fun resetJpushDevice() {
        // Cancelled if this ViewModel is cleared before it finishes.
        viewModelScope.launch {
            // A null registration id skips the update entirely.
            JPushManager.getRegistrationId()?.let { repository.updateJpushId(it) }
        }
    }
}
