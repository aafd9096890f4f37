/*
 * Handles app-wide, non-feature services: Rong IM user and group info, the IM connection, JPush
 * registration, upload credentials, and the identity that Bugly and Sensors analytics report, all
 * driven by login state. init() must be called first. It installs the IM info providers, runs the
 * login observer once with the current state, subscribes both observers forever, hands
 * FileUploader a config loader, and then either fetches an IM token or connects with the stored
 * one. All asynchronous work shares one MainScope, and loginState makes the login observer act
 * only when the state really changes.
 */
package app.service

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.getLoader
import app.json.DataSource
import logging.AppLogger
import app.store.GlobalEvents
import app.upload.FileUploader
import app.upload.UploaderInitBean
import app.util.AppSettings
import app.util.UserStore
import app.util.channel
import app.util.getResourceUri
import cn.jpush.android.api.JPushInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.solrolia.app.R
import com.lanmetor.dto.IndexMainResp
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID

/**
 * 应用服务（负责App与业务无关的事件）
 */
class AppService(private val application: Application) {
    /**
     * MainScope runs on Dispatchers.Main, so code inside launch resumes on the main thread after
     * each suspend call, which lets refreshIndexMain set LiveData values directly.
     */
    private val scope by lazy { MainScope() }
    private val apiService by lazy { application.getLoader(DataSource::class.java).repository }

    /**
     * 登录状态：-1=初始化，0=未登录，1=已登录
     */
    private var loginState = -1

    /**
     * 初始化
     */
    fun init() {
        // 圈子个人信息变化监听
        RongUserInfoManager.getInstance().setUserInfoProvider({
            // The provider only starts an asynchronous fetch and returns null, so Rong shows
            // nothing until refreshUserInfoCache pushes the result later.
            requestAndSetImUserInfo(it)
            null
        }, true)
        //获取群信息
        RongUserInfoManager.getInstance().setGroupInfoProvider({
            requestAndSetGroupInfo(it)
            null
        }, true)

        //获取连接
        loginObserver.onChanged(UserStore.isLoggedIn)
        // The direct onChanged call above handles the current state even before the LiveData has a
        // value; if the LiveData then replays the same value, loginState makes that replay a
        // no-op.
        GlobalEvents.loading.observeForever(loginObserver)
        // Each value emitted here is treated as an IM user id and resolved through
        // requestAndSetImUserInfo.
        GlobalEvents.keyword.observeForever(userIdObserver)
        FileUploader.initialize(application) {
            UploaderInitBean().apply {
                // A failCount of 0 allows up to three blocking attempts inside this loader; if all
                // of them fail, the bean's fields are left unset.
                syncUploadConfig(this@apply, 0)
            }
        }
        //融云Token
        val imToken = UserStore.imToken
        // isNullOrEmpty guards against null before isBlank is called; blank tokens are refetched
        // instead of used.
        if (imToken.isNullOrEmpty() || imToken.isBlank()) {
            queryRongCloudToken()
        } else {
            scheduleConnect(imToken)
        }
    }

    /**
     * On any error other than an incorrect or expired token, it retries every 3 seconds with no
     * limit; for those two codes it stops, and nothing here fetches a new token.
     */
    fun connect(imToken: String) {
        RongIM.connect(imToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(s: String) {
                AppLogger.info("融云连接成功！")
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                AppLogger.info("融云连接失败 errorCode=$errorCode")
                if (errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT &&
                    errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE
                ) {
                    scheduleConnect(imToken, 3000L)
                }
            }

            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
            }
        })
    }

    /**
     * The default 1-second delay postpones the first connect attempt after init.
     */
    fun scheduleConnect(imToken: String, delay: Long = 1000L) {
        scope.launch {
            delay(delay)
            connect(imToken)
        }
    }

    /**
     * 发送注册设备ID
     */
    suspend fun sendRegisterId() {
        // The registration ID is read on the IO dispatcher; if it is blank, the function waits 2
        // seconds and calls itself again until JPush returns a value.
        val registerId = withContext(Dispatchers.IO) {
            JPushInterface.getRegistrationID(application)
        }
        //避免registerId为空
        if (registerId.isNullOrEmpty() || registerId.isBlank()) {
            delay(2000L)
            sendRegisterId()
            return
        }
        val push = apiService.loginPush(registerId)
        if (push.isSuccessful) {
            // The flag is set only on success, so the next login tries the registration again.
            UserStore.isRegisterPush = true
        }
    }

    /**
     * failCount counts retries: calls with 0, 1 and 2 give three attempts in all, and both thrown
     * errors and unsuccessful responses lead to another attempt.
     */
    private fun syncUploadConfig(result: UploaderInitBean, failCount: Int) {
        val response = try {
            apiService.getUploadInitData().execute()
        } catch (t: Throwable) {
            if (failCount < 2) {
                syncUploadConfig(result, failCount + 1)
            }
            return
        } ?: return
        val body = response.body()
        val uploadInit = body?.result
        if (response.isSuccessful && body != null && body.isSuccessful && body.code == 0 && uploadInit != null) {
            result.apply {
                bucket = uploadInit.bucket
                defaultFolder = uploadInit.uploadAll
                region = uploadInit.endPoint
                secretId = uploadInit.secretId
                secretKey = uploadInit.secretKey
                sessionToken = uploadInit.token
                type = uploadInit.type
                // Type 0 sends expiration as a UTC timestamp string that is converted to epoch
                // seconds; if it cannot be parsed, the credentials are treated as valid for 600
                // seconds from now.
                if (uploadInit.type == 0) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    try {
                        expiredTime = sdf.parse(uploadInit.expiration).time / 1000
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        expiredTime = System.currentTimeMillis() / 1000 + 600
                    }
                } else {
                    // For other types, startDate and expiration must be numeric strings; toLong
                    // throws NumberFormatException otherwise, and nothing here catches it.
                    val startTime = uploadInit.startDate.toLong()
                    val expiredTime = uploadInit.expiration.toLong()
                    this.startTime = startTime
                    this.expiredTime = expiredTime
                }
            }
        } else if (failCount < 2) {
            syncUploadConfig(result, failCount + 1)
        }
    }

    /**
     * 请求融云token
     */
    fun queryRongCloudToken() {
        // The token is stored and then used to connect at once; a failed request is retried every
        // 3 seconds, while a successful response with no token stops without retrying.
        scope.launch {
            val imToken = apiService.queryRongCloudToken()
            val imTokenNew = imToken.result?.token
            if (imToken.isSuccessful && imTokenNew != null) {
                UserStore.imToken = imTokenNew
                connect(imTokenNew)
            } else if (!imToken.isSuccessful) {
                delay(3000L)
                queryRongCloudToken()
            }
        }
    }

    /**
     * 获取首页信息
     */
    suspend fun refreshIndexMain() {
        val result = apiService.indexMain()
        if (result.isSuccessful) {
            // Each flag is true only when the field is exactly "1"; a null result sets all three
            // flags to false and lotteryUrl to null.
            AppSettings.showQuickLoginButton = result.result?.quickLogin == "1"
            AppSettings.showSmartFindHouseCard = result.result?.showDemandFloat == "1"
            AppSettings.isToSmartFindHousePage = result.result?.showDemandPage == "1"
            AppSettings.lotteryUrl = result.result?.lotteryUrl

            // The cast relies on GlobalEvents exposing a MutableLiveData, and setting value works
            // because this code runs on the main thread.
            val mutableLiveData = GlobalEvents.indexMainResult as MutableLiveData<IndexMainResp>
            mutableLiveData.value = result.result
        }
    }

    /**
     * 获取并设置IM群组信息
     * @param imGroupId String 群id
     */
    fun requestAndSetGroupInfo(imGroupId: String) {
        scope.launch {
            val result = apiService.getImGroupInfo(imGroupId)
            if (result.isSuccessful) {
                // If the response has no group info, the coroutine ends without touching the
                // cache.
                val imGroupInfo = result.result?.imGroupInfo ?: return@launch
                val imGroupHeadImg = imGroupInfo.imGroupHeadImg
                val uri = if (imGroupHeadImg.isNullOrEmpty()) {
                    null
                } else {
                    Uri.parse(imGroupHeadImg)
                }
                val userInfo = Group(imGroupId, imGroupInfo.imGroupName, uri)
                RongUserInfoManager.getInstance().refreshGroupInfoCache(userInfo)
            }
        }
    }

    /**
     * 获取并设置IM用户信息
     * @param imUserId String 用户id
     */
    fun requestAndSetImUserInfo(imUserId: String) {
        // The current user's IM id is "lr_" plus their userId (userId 42 gives "lr_42"); it is
        // filled in locally with the app logo and stored name, with no request.
        if (imUserId == "lr_" + UserStore.userId) {
            val uri = application.getResourceUri(R.drawable.ic_logo)
            val userInfo = UserInfo(imUserId, UserStore.name, uri)
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            return
        }
        scope.launch {
            val userinfo = apiService.getImUser(imUserId)
            val result = userinfo.result
            // Only users with a non-empty agencyUserId are cached; any other answer is logged as a
            // failure.
            if (userinfo.isSuccessful && result != null && result.agencyUserId?.isNotEmpty() == true) {
                val uri = if (result.headPortrait == null) null else Uri.parse(result.headPortrait)
                val userInfo = UserInfo(
                    imUserId, result.nickname, uri
                )
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            } else {
                AppLogger.error("获取IM用户信息失败userId=$imUserId")
            }
        }
    }

    private val userIdObserver = Observer<String> {
        requestAndSetImUserInfo(it)
    }

    /**
     * 监听是否登录
     */
    private val loginObserver = Observer<Boolean> { isLogin ->
        if (isLogin && loginState != 1) {
            // Because loginState starts at -1, the first event takes either branch; after that, a
            // repeated true or false is ignored.
            loginState = 1
            scope.launch {
                // The check != true also treats a null flag as not registered.
                if (UserStore.isRegisterPush != true) {
                    sendRegisterId()
                }
                // This call runs in the same coroutine after sendRegisterId, so the index refresh
                // waits for the ID polling and loginPush to finish.
                refreshIndexMain()
            }
            CrashReport.setUserId(UserStore.userId)
            // Super properties are attached to every later analytics event, tying those events to
            // the logged-in user.
            SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
                put("blt_user_id", UserStore.userId)
                put("is_login", true)
                put("platformType", "Android")
                put("channel", application.channel)
                put("device_id", AppSettings.deviceId)
                put("blt_device_id", AppSettings.deviceId)
                put("new_project_name", "79")
            })
            SensorsDataAPI.sharedInstance().profileSet(JSONObject().apply {
                put("user_name", UserStore.nickname)
                put("user_mobile", UserStore.mobile)
            })
            val userId = UserStore.userId
            SensorsDataAPI.sharedInstance().login(userId)
        } else if (!isLogin && loginState != 0) {
            scope.launch {
                refreshIndexMain()
            }
            // loginState is set right after the launch call; the queued refresh runs later on the
            // main thread.
            loginState = 0
            SensorsDataAPI.sharedInstance().profileSet(JSONObject().apply {
                put("user_name", "")
                put("user_mobile", "")
            })
            SensorsDataAPI.sharedInstance().logout()
            SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
                // Logged-out events carry an anonymous id that stays the same across launches,
                // taken from getNewUserId.
                put("blt_user_id", getNewUserId(application))
                put("is_login", false)
                put("platformType", "Android")
                put("channel", application.channel)
                put("device_id", AppSettings.deviceId)
                put("blt_device_id", AppSettings.deviceId)
            })
        }
    }
}

/**
 * 未登录时上报的用户ID：第一次用到时生成，之后保存在本机。
 */
fun getNewUserId(context: Context): String {
    // The id is generated the first time it is asked for and kept in private preferences; apply()
    // writes in the background, but the value is returned right away.
    val prefs = context.getSharedPreferences("app_service", Context.MODE_PRIVATE)
    return prefs.getString("new_user_id", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("new_user_id", it).apply() }
}
