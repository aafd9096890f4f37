/*
 * Loads the home index configuration for the splash screen inside viewModelScope and publishes it
 * as a LoadingStatus through indexMain. When the repository reports no city data, it calls
 * initializedCity with this coroutine scope first. loadWithStatus drives the request, and its
 * callback posts the result status and copies several response fields into AppSettings.
 */
package com.lanmetor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import app.repository.Repository
import app.util.AppSettings
import app.util.loadWithStatus
import com.lanmetor.dto.IndexMainResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    private val mutableIndexMain = MutableLiveData<LoadingStatus<IndexMainResp>>()
    val indexMain: LiveData<LoadingStatus<IndexMainResp>> = mutableIndexMain


    fun loadIndexMain()  {
        viewModelScope.launch {
            if (!repository.hasCityData()) {
                repository.initializedCity(this)
            }
            loadWithStatus(mutableIndexMain, repository::indexMain) { mutableLiveData, indexMain ->
                mutableLiveData.value = LoadingStatus.fromResult(indexMain.result, indexMain.msg)
                // Each of these flags is true only when its field equals "1", so a null result or
                // any other value stores false.
                AppSettings.showQuickLoginButton = (indexMain.result?.quickLogin == "1")
                AppSettings.showSmartFindHouseCard = (indexMain.result?.showDemandFloat == "1")
                AppSettings.isToSmartFindHousePage = (indexMain.result?.showDemandPage == "1")
                // These two are copied as they are, so a null result clears them.
                AppSettings.lotteryUrl = indexMain.result?.lotteryUrl
                AppSettings.loginMenuShow = indexMain.result?.menuShow
            }
        }
    }

}
