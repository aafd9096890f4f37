/*
 * Holds environment switches and endpoints, each delegated to MmkvProperty with the MMKV store, a
 * key and a default value, and picks keys and URLs from the debug flags.
 */
package app.util

import com.tencent.mmkv.MMKV

object EnvConfig {
    val store: MMKV = MMKV.mmkvWithID("##env_config_zfj**") // single-process, the default mode

    var rongDebug: Boolean? by MmkvProperty<Boolean?>(store, "rongDebug", false )

    var sensorDebug: Boolean? by MmkvProperty<Boolean?>(store, "sensorDebug",  false)

    var wechatDebug: Boolean? by MmkvProperty<Boolean?>(store, "wechatDebug", false)

    var version: String by MmkvProperty(store, "version_1510", "1.5.10" )

    var baseUrl: String by MmkvProperty(store, "baseUrl", "https://api.rentapp.example/" )
    fun getAppKey(): String {
        // Only true selects the debug value, so a null flag behaves like false.
        return if (rongDebug == true) "<rong-debug-app-key>" else "<rong-app-key>"
    }

    fun getSensorUrl(): String {
        return if (sensorDebug == true) "https://analytics.rentapp.example/sa?project=default"
        else "https://analytics.rentapp.example/sa?project=housefinder_pro"
    }

}
