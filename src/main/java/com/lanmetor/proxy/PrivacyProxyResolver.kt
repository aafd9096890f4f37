package com.lanmetor.proxy

import android.content.ContentResolver
import android.provider.Settings
import androidx.annotation.Keep
import logging.LogManager as LogConfigManager
import app.util.AppSettings

/**
 * 隐私代理
 */
@Keep//代理类保持类名不变
open class PrivacyProxyResolver {

    /**
     * 代理类*
     */
    @Keep//代理类保持类名不变
    object Proxy {

        /**
         * 获取系统设置值，android_id 优先使用缓存
         */
        @JvmStatic
        @Keep//保持方法名不变
        fun settingsSecureGetString(
            resolver: ContentResolver?,
            name: String,
        ): String {
            return try {
                // A cached non-empty id is returned without touching the resolver.
                if (name == "android_id") {
                    val androidId = AppSettings.androidId
                    if (!androidId.isNullOrEmpty()){
                        return androidId
                    }
                    val logConfig = LogConfigManager.instance.config
                    // When the config says to write locally, "" is returned and nothing is cached,
                    // so the next call checks again.
                    if (logConfig != null && logConfig.isWriteLocally()) {
                        return ""
                    } else {
                        // Declared as non-null String: a null from the system throws here, and the
                        // outer catch turns that into "".
                        val id: String = Settings.Secure.getString(resolver, name)
                        try {
                            // A failure to cache is only printed; the fresh id is still returned.
                            AppSettings.androidId = id
                        } catch (e:Exception){
                            e.printStackTrace();
                        }
                        return id
                    }
                } else {
                    // Names other than android_id go directly to Settings.Secure.
                    Settings.Secure.getString(resolver, name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * 获取系统设置值，android_id 优先使用缓存
         */
        @JvmStatic
        @Keep//保持方法名不变
        fun settingSystemGetString(
            resolver: ContentResolver?,
            name: String,
        ): String {
            return try {
                if (name == "android_id") {
                    val androidId = AppSettings.androidId
                    if (!androidId.isNullOrEmpty()){
                        return androidId
                    }
                    val logConfig = LogConfigManager.instance.config
                    if (logConfig != null && logConfig.isWriteLocally()) {
                        return ""
                    } else {
                        // Even in this System variant, android_id is read from Settings.Secure,
                        // the same as the method above.
                        val id: String = Settings.Secure.getString(resolver, name)
                        try {
                            AppSettings.androidId = id
                        } catch (e:Exception){
                            e.printStackTrace();
                        }
                        return id
                    }
                } else {
                    // Names other than android_id go to Settings.System here, not Secure.
                    Settings.System.getString(resolver, name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


    }

}
