/*
 * Sets up the app process in two stages. attachBaseContext runs in every process: it records
 * whether this is the main process, initializes zip, MMKV and logging, and applies map privacy
 * flags once the user has agreed. onCreate reads that flag and stops early outside the main
 * process. In the main process it installs the global Coil image loader, runs initSdks only after
 * agreement, seeds GlobalEvents from stored settings, and configures chat and the image picker.
 * initSdks is public, so it can also run outside onCreate, and it needs appService to be assigned
 * before it runs. ExtensionConfig and loadImage plug into the chat SDK and the image picker.
 */
package com.lanmetor

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.ImageView

import di.BaseApplication
import app.im.operatorcheck.AgentInfoCardProvider
import app.im.operatorcheck.CheckAreaMessageProvider
import app.im.operatorcheck.CheckTagMessageItemProvider
import app.im.operatorcheck.CustomImageMessageProvider
import app.im.operatorcheck.CustomTextMessageProvider
import app.im.operatorcheck.HighQualityHousesMessageItemProvider
import app.im.operatorcheck.HouseCardBtnMessageItemProvider
import app.im.operatorcheck.HouseCardMessageProvider
import app.im.operatorcheck.HouseCardProvider
import app.im.operatorcheck.OperatorNeedCheckProvider
import app.im.operatorcheck.SubdistrictInfoProvider
import app.im.operatorcheck.SubmitDemandProvider
import app.im.operatorcheck.TodayNewHousesProvider
import app.im.operatorcheck.WelcomeMessageProvider
import app.logging.LogConfig
import logging.LogManager
import app.logging.LogStrategy
import app.util.ActivityTracker
import app.util.AppSettings
import app.util.EnvConfig
import app.util.LaunchTimeRecorder
import app.util.currentProcessName
import app.util.isMainProcess
import app.util.UserStore
import app.chat.ui.StoragePermissionImagePlugin
import app.agent.CityData
import app.store.GlobalEvents
import zip.ZipHelper
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.im.message.AgentInfoCardMessage
import com.lanmetor.im.message.CheckAreaMessage
import com.lanmetor.im.message.CheckTagMessage
import com.lanmetor.im.message.HighQualityHousesMessage
import com.lanmetor.im.message.HouseCardBtnMessage
import com.lanmetor.im.message.HouseCardMessage
import com.lanmetor.im.message.KdyHouseCardMessage
import com.lanmetor.im.message.OperatorNeedCheckMessage
import com.lanmetor.im.message.SubdistrictInfoMessage
import com.lanmetor.im.message.SubmitDemandMessage
import com.lanmetor.im.message.TodayNewHousesMessage
import com.lanmetor.im.message.WelcomeMessage

import cn.jiguang.api.JCoreInterface
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient
import com.huawei.hms.utils.HMSPackageManager
import com.noober.background.BLAutoInjectController
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.solrolia.app.R
import okhttp3.OkHttpClient
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import printer.AndroidLogPrinter
import coil.ComponentRegistry
import coil.ImageLoader
import coil.Coil
import fetcher.HttpFetcher
import fetcher.NetworkFetcher
import kotlin.concurrent.thread
import SdkInitializer
import coil.request.ImageRequest
import logging.AppLogger
import toast.ToastUtils
import chat.ChatInitializer
import picker.ImagePicker
import cookie.Cookies
import app.service.AppService

class ZfjApplication : BaseApplication() {
    /**
     * Written in attachBaseContext and read in onCreate, which Android calls afterwards. It stays
     * false until attachBaseContext runs, and false makes onCreate skip all of its setup.
     */
    private var mainProcess = false

    /**
     * Nothing in this class assigns this. initSdks calls appService.init(), so it must be set
     * before initSdks runs, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var appService: AppService

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        mainProcess =  isMainProcess
        if (mainProcess) {
            // Launch timing is recorded only for the main process.
            LaunchTimeRecorder().register(this)
        }
        // These initializations and the logging setup below run in every process, unlike the setup
        // in onCreate.
        ZipHelper.init(this)
        MMKV.initialize(this)
        BLAutoInjectController.setEnableAutoInject(false) // 关闭background库的动态注入功能
        // The timeout is 30 * 60 * 1000 = 1,800,000 ms. The strategy's log body is empty, so
        // messages handed to it produce no output.
        LogManager.init(
            this, LogConfig().setFileName("buyer_privacy")
                .setWriteLocally(false)
                .setLoggable(false)
                .setTimeoutMillis(30 * 60 * 1000L)
                .setStrategy(object : LogStrategy {
                    override fun log(message: String) {
                    }
                })
        )
        // The comparison with true treats a null agreeProtocol as not agreed. The map privacy
        // flags are set only after the user has agreed.
        if (AppSettings.agreeProtocol == true) {
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
        }
    }

    /**
     * Turns on four automatic event types on the shared analytics instance. It is called only
     * after startWithConfigOptions. Any exception is printed and swallowed, so the rest of
     * initSdks still runs.
     */
    private fun setupAutoTrack() {
        try {
            val eventTypeList: MutableList<SensorsDataAPI.AutoTrackEventType> =
                ArrayList()
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initJPush() {
        // Wake-up is disabled and debug mode is off before JPush.init runs.
        JCoreInterface.setWakeEnable(this, false)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        JVerificationInterface.init(this)
        JVerificationInterface.setDebugMode(false)
    }

    fun initSdks() {
        SdkInitializer.init(this)
        // This reads the top-level currentProcessName from app.util and logs it.
        val currentProcessName = app.util.currentProcessName
        AppLogger.info("currentProcessName=$currentProcessName")
        CrashReport.setDeviceId(this, AppSettings.deviceId)
        CrashReport.setIsDevelopmentDevice(this, false)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        // The instance is requested on a new background thread, and the value returned is not
        // used.
        thread {
            HMSPackageManager.getInstance(this)
        }
        val agoraAppId = EnvConfig.getAppKey()
        // RongIM is initialized with EnvConfig.getAppKey() before any message type, provider or
        // route below is registered with the SDK.
        RongIM.init(this, agoraAppId, true)
        // Conversation plugin lists are now built through ExtensionConfig.getPluginModules, which
        // swaps in the storage-permission image plugin.
        RongExtensionManager.getInstance().extensionConfig = ExtensionConfig()
        // Twelve custom message classes are registered, and the twelve addMessageProvider calls
        // below supply their list items.
        RongIMClient.registerMessageType(
            listOf(
                HouseCardMessage::class.java,
                OperatorNeedCheckMessage::class.java,
                CheckTagMessage::class.java,
                CheckAreaMessage::class.java,
                HouseCardBtnMessage::class.java,
                KdyHouseCardMessage::class.java,
                HighQualityHousesMessage::class.java,
                TodayNewHousesMessage::class.java,
                AgentInfoCardMessage::class.java,
                WelcomeMessage::class.java,
                SubdistrictInfoMessage::class.java,
                SubmitDemandMessage::class.java
            )
        )
        val config = RongConfigCenter.conversationConfig()
        config.addMessageProvider(HouseCardMessageProvider())
        config.addMessageProvider(OperatorNeedCheckProvider())
        config.addMessageProvider(CheckTagMessageItemProvider())
        config.addMessageProvider(CheckAreaMessageProvider())
        config.addMessageProvider(HouseCardBtnMessageItemProvider())
        config.addMessageProvider(HouseCardProvider())
        config.addMessageProvider(HighQualityHousesMessageItemProvider())
        config.addMessageProvider(TodayNewHousesProvider())
        config.addMessageProvider(AgentInfoCardProvider())
        config.addMessageProvider(WelcomeMessageProvider())
        config.addMessageProvider(SubdistrictInfoProvider())
        config.addMessageProvider(SubmitDemandProvider())
        // The built-in text and image item providers are replaced, by class, with the app's own
        // versions.
        config.replaceMessageProvider(TextMessageItemProvider::class.java, CustomTextMessageProvider())
        config.replaceMessageProvider(ImageMessageItemProvider::class.java, CustomImageMessageProvider())
        // Conversation routes opened through RouteUtils now lead to the app's
        // ConversationActivity.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ConversationActivity::class.java
        )
        initJPush()
        val SA_SERVER_URL = EnvConfig.getSensorUrl()
        val saConfigOptions = SAConfigOptions(SA_SERVER_URL)
        // The four flags are combined with a bitwise or. They are the same four event types that
        // setupAutoTrack enables later.
        saConfigOptions.setAutoTrackEventType(
            SensorsAnalyticsAutoTrackEventType.APP_CLICK
                or SensorsAnalyticsAutoTrackEventType.APP_START
                or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                or SensorsAnalyticsAutoTrackEventType.APP_END
        )
            .enableJavaScriptBridge(true) // 能够重新监听记录 JS SDK 所产生的事件
            .enableVisualizedAutoTrack(true)
            .enableLog(false)
        // This must come before the sharedInstance() calls below, which act on the started
        // instance.
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions)
        appService.init()
        setupAutoTrack()
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        // 安装应用事件
        SensorsDataAPI.sharedInstance().trackAppInstall()
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    override fun onCreate() {
        super.onCreate()
        // Outside the main process, none of the UI, image, SDK or chat setup runs.
        if (!mainProcess) {
            return
        }
        ToastUtils.init(this)
        AppLogger.addPrinter(AndroidLogPrinter())
        AppLogger.info("${ZfjApplication::class.java.simpleName} onCreate")
        // The fetcher depends on the API level: on Android P (API 28) and above it is
        // NetworkFetcher with the application context, and below that it is HttpFetcher. The
        // OkHttp client uses the cookie jar from Cookies.create.
        val imageLoader = ImageLoader.Builder(this)
            .componentRegistry(
                ComponentRegistry.Builder().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(NetworkFetcher(this@ZfjApplication))
                    } else {
                        add(HttpFetcher())
                    }
                }.build()
            )
            .placeholder(R.drawable.ic_pic_placeholder_default)
            .error(R.drawable.ic_pic_fail_default)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .okHttpClient {
                OkHttpClient.Builder().cookieJar(
                    Cookies.create(this)
                ).build()
            }
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
        // After this, Coil.imageLoader returns this loader, and loadImage relies on that.
        Coil.setImageLoader(imageLoader)

        // Without agreement, the SDKs stay uninitialized here, and initSdks has to be invoked
        // elsewhere.
        if (AppSettings.agreeProtocol == true) {
            initSdks()
        }
        // loading becomes true only when a user id is stored and is not blank. A null or blank id
        // gives false.
        GlobalEvents.loading.value = !UserStore.userId.isNullOrBlank()
        // The search state is seeded only for a non-empty stored city id. The "1" fallback applies
        // only if the second read of cityId returns null.
        if (!AppSettings.cityId.isNullOrEmpty()) {
            GlobalEvents.searchState.value =
                CityData(AppSettings.cityId ?: "1", AppSettings.cityName, AppSettings.isBusinessCity)
        }
        registerLifecycleCallbacks()
        ChatInitializer.init(this)
        // The picker allows up to 5 images and loads its thumbnails through loadImage, which uses
        // the Coil loader set above.
        ImagePicker.create()
            .setContext(this)
            .setStyle(-1)
            .setMaxCount(5)
            .setImageLoader(::loadImage)
    }

    /**
     * Replaces the first ImagePlugin in the default plugin list with a
     * StoragePermissionImagePlugin. For example, the list [A, ImagePlugin, B] becomes [A,
     * StoragePermissionImagePlugin, B]. If the list already holds a StoragePermissionImagePlugin
     * in that position, it is left unchanged. A list without any ImagePlugin is returned as it is.
     */
    private class ExtensionConfig : DefaultExtensionConfig() {
        override fun getPluginModules(
            type: Conversation.ConversationType, targetId: String?,
        ): List<IPluginModule?> {
            val pluginModules =
                super.getPluginModules(type, targetId)
            // The iterator does not expose positions, so i counts the index of the element just
            // returned so that set can replace it in place.
            var i = 0
            val it: MutableIterator<*> = pluginModules.iterator()
            while (it.hasNext()) {
                val module = it.next()
                if (module is ImagePlugin) {
                    if (module !is StoragePermissionImagePlugin) {
                        pluginModules.set(i, StoragePermissionImagePlugin())
                    }
                    // The loop stops at the first ImagePlugin, so any later ones are not replaced.
                    break
                }
                i++
            }
            return pluginModules
        }
    }

    companion object {
        /**
         * Builds a request for url targeting view and enqueues it. The image loads asynchronously
         * through the app-wide Coil loader.
         */
        fun loadImage(view: ImageView, url: String?) {
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
