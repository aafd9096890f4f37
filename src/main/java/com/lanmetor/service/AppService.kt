/*
 * Runs as a started, unbound Android service that keeps the RongIM connection and its user info
 * cache in step with the app's login state. onCreate registers an IM user info provider and two
 * observers on AppEvents. A login sets the crash report and analytics user ids, then connects with
 * the stored token; when no token is stored, it first requests one, saves it and then connects. A
 * logout logs out of RongIM. Requests run in coroutines on a main scope, and onDestroy cancels
 * that scope after removing both observers.
 */
package com.lanmetor.service

import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.lifecycle.Observer
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.solrolia.app.R
import com.lanmetor.base.BaseService
import com.lanmetor.event.AppEvents
import com.lanmetor.repository.AppRepository
import com.lanmetor.util.UserManager
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.a.a

class AppService : BaseService() {

    /**
     * Cancelled in onDestroy, which also drops a pending delayed connect and any user info request
     * still running.
     */
    private val scope by lazy { MainScope() }

    @Inject
    lateinit var repository: AppRepository

    /**
     * Each user id emitted on AppEvents.userIdState refreshes that user's IM info.
     */
    private val userIdObserver = Observer<String> { userId ->
        requestAndSetImUserInfo(userId)
    }

    /**
     * True runs the login steps below; false only logs out of RongIM.
     */
    private val loginObserver = Observer<Boolean> { isLogin ->
        if (isLogin) {
            CrashReport.setUserId(UserManager.userId)
            SensorsDataAPI.sharedInstance().login(UserManager.userId)

            val token = UserManager.token
            if (token.isNullOrBlank()) {
                queryRongCloudToken()
            }
            else {
                scope.launch {
                    // The connect waits one second after login, and it never runs if the scope is
                    // cancelled first.
                    delay(1000)
                    connectWith(token)
                }
            }

            return@Observer
        }
        RongIM.getInstance().logout()
    }

    /**
     * Only logs the outcome. A failed connect is not retried here.
     */
    private class ConnectCallback : RongIMClient.ConnectCallback() {
        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
            a.d("融云连接失败 errorCode=$errorCode")
        }

        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

        }

        override fun onSuccess(userId: String?) {
            a.d("融云连接成功！")
        }
    }

    private fun connectWith(token: String) {
        RongIM.connect(token, ConnectCallback())
    }

    /**
     * The token is saved and used only when the request succeeds with a non-null token. Any other
     * result does nothing, so the user stays disconnected until the next login.
     */
    private fun queryRongCloudToken() {
        scope.launch {
            val result = repository.getRongCloudToken()
            val resp = result.data
            val token = resp?.token
            if (result.isSuccess() && token != null) {
                UserManager.saveToken(token)
                connectWith(token)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        RongUserInfoManager.getInstance().setUserInfoProvider(::provideUserInfo, true)
        // These observers are not tied to a lifecycle, so onDestroy must remove them or they would
        // outlive the service.
        AppEvents.loginState.observeForever(loginObserver)
        AppEvents.userIdState.observeForever(userIdObserver)
    }

    override fun onDestroy() {
        AppEvents.loginState.removeObserver(loginObserver)
        AppEvents.userIdState.removeObserver(userIdObserver)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(p0: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY
    }

    /**
     * Always returns null, so RongIM gets no info at once. The info reaches it later through
     * refreshUserInfoCache when the request completes.
     */
    private fun provideUserInfo(userId: String): UserInfo? {
        requestAndSetImUserInfo(userId)
        return null
    }

    private fun requestAndSetImUserInfo(userId: String) {
        // The signed-in user's own IM id is "lr_" plus UserManager.userId (userId "42" gives
        // "lr_42"). That id gets the app logo and the local nickname with no request.
        if (userId == "lr_" + UserManager.userId) {
            val resources = resources
            val iconUri = Uri.parse("android.resource://${resources.getResourcePackageName(R.drawable.ic_logo)}/${resources.getResourceTypeName(R.drawable.ic_logo)}/${resources.getResourceEntryName(R.drawable.ic_logo)}")
            val userInfo = UserInfo(userId, UserManager.nickname, iconUri)
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            return
        }

        scope.launch {
            val result = repository.getImUserInfo(userId)
            if (result.isSuccess() && result.data != null) {
                val resp = result.data
                val avatar = resp.avatar
                // A null avatar gives a null uri instead of parsing.
                val uri = if (avatar == null) null else Uri.parse(resp.avatar)
                val userInfo = UserInfo(userId, resp.nickname, uri)
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            }
            else {
                // On failure the cache is left unchanged.
                a.b("获取IM用户信息失败userId=$userId")
            }
        }
    }
}
