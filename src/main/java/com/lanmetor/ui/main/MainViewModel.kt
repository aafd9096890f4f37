/*
 * Holds the main screen's shared state. Tab indexes, the find-house demand and the dialog flag
 * live in the saved-state handle, while the selected tab and a one-shot sublet popup are plain
 * live data. On creation it fills in default city settings, listens to the global search state to
 * reload area and subway data, and then, in one coroutine, fetches the popup, registers the push
 * ID and loads trusted hosts.
 */
package com.lanmetor.ui.main

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppSettings
import app.store.GlobalEvents
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocation
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.DemandReq
import com.lanmetor.dto.ImUserInfoResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubletPopResp
import livedata.SingleLiveEvent
import app.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.agent.CityData

class MainViewModel @ViewModelInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle,
        private val repository: Repository,
        private val application: Application,
) : ViewModel() {

         /**
          * These come from the saved-state handle, so their values survive process recreation.
          */
         val mainTabIndex = savedStateHandle.getLiveData<String>("mainTabIndex")

         val homeTabIndex = savedStateHandle.getLiveData<String>("homeTabIndex")

         val demandReq = savedStateHandle.getLiveData<DemandReq>("demandReq")

         /** The demand chosen in the smart find-house dialog; the same live data as demandReq. */
         val demand: MutableLiveData<DemandReq> get() = demandReq

         /**
          * Nothing here assigns these, and reading areaSubwayDatabase before something sets it
          * throws.
          */
         var location: AMapLocation? = null
         lateinit var areaSubwayDatabase: AreaSubwayDatabase

         var showFindHouseDialog = savedStateHandle.getLiveData<Boolean>("isShowFindHouseDialog")

    /**
     * Runs on every city the global search state emits and asks the repository to load that city's
     * area and subway data in this view model's scope.
     */
    private val locationObserver = Observer<CityData> {
        repository.initializedAreaSubways(viewModelScope, it.cityId)
    }


    override fun onCleared() {
        // This observer was added with observeForever, which has no lifecycle owner. It must be
        // removed here, or the global event keeps holding this view model.
        GlobalEvents.searchState.removeObserver(locationObserver)
        super.onCleared()
    }

    /**
     * 加载受信任的HOST地址
     */
    private suspend fun loadTrustedHosts() {
        // On any failure it waits three seconds and calls itself again, so it keeps retrying until
        // a call returns. An enable value other than "1" clears the stored hosts.
        try {
            val resp = repository.appCheckHost()
            if (resp.enable == "1") {
                AppSettings.trustedHosts = resp.list?.toSet()
            } else {
                AppSettings.trustedHosts = null
            }
        }catch (err: Throwable) {
            delay(3000L)
            loadTrustedHosts()
        }
    }

    /**
     * This is not kept in the saved-state handle, unlike mainTabIndex, so it starts empty after
     * recreation.
     */
    private val mutableTabIndex = MutableLiveData<Int>()
    val tabIndex: LiveData<Int> = mutableTabIndex
    fun setTabIndex(index: Int) {
        mutableTabIndex.value = index
    }

    private val mutableSubletPop= SingleLiveEvent<SubletPopResp>()
    val subletPop: LiveData<SubletPopResp> = mutableSubletPop

    init {
        if (AppSettings.cityId2.isNullOrBlank()) {
            AppSettings.cityId = "1"
            AppSettings.cityName = "上海"
            AppSettings.isBusinessCity = "1"
        }
        GlobalEvents.searchState.observeForever(locationObserver)

        // The steps run one after another. sendRegisterId returns only once it gets a non-blank
        // ID, so trusted hosts load after that.
        viewModelScope.launch {
            val result = repository.subletPop()
            if (result.isSuccessful) {
                mutableSubletPop.value = result.result
            }
            if (AppSettings.isRegisterPush != true) {
                sendRegisterId()
            }
            loadTrustedHosts()
        }
    }

    suspend fun loadImUserInfo(serverId: String): Result<ImUserInfoResp> = repository.getImUser(serverId)

    private suspend fun sendRegisterId() {
        val registrationID = withContext(Dispatchers.IO) {
            JPushInterface.getRegistrationID(application)
        }
        // A blank ID is polled again every two seconds. isRegisterPush is set only after a
        // successful login, so a failed login is tried again the next time this view model is
        // created.
        if (registrationID.isNullOrBlank()) {
            delay(2000L)
            sendRegisterId()
        } else {
            val result = repository.loginPush(registrationID)
            if (result.isSuccessful) {
                AppSettings.isRegisterPush = true
            }
        }
    }
}
