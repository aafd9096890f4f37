/*
 * Hilt-provided view model that sends the current push registration id to the login repository on
 * demand.
 */
package com.lanmetor.ui.mine

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import push.JPushManager

@HiltViewModel
class LoginViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: LoginRepository,
) : ViewModel() {

    fun resetJpushDevice() {
        viewModelScope.launch {
            // A null registration id skips the update, and the coroutine is cancelled if the view
            // model is cleared first.
            JPushManager.getRegistrationId()?.let { repository.updateJpushId(it) }
        }
    }
}
