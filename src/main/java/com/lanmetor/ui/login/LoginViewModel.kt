/*
 * Holds one background action. resetJpushDevice launches in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. It calls the repository only when UserStore.userId is
 * non-null.
 */
package com.lanmetor.ui.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import kotlinx.coroutines.launch
import app.util.UserStore

class LoginViewModel(savedStateHandle: SavedStateHandle, private val repository: Repository) : ViewModel() {

    fun resetJpushDevice() {
        viewModelScope.launch {
            UserStore.userId?.let { repository.resetJpushDevice(it) }
        }
    }
}
