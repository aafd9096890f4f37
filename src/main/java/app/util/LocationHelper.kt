/*
 * Suspends until a one-shot AMap location fix arrives, and reuses the last successful fix for two
 * minutes. The cache is held in this object and is shared by all callers.
 */
package app.util

import android.content.Context
import android.os.SystemClock
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 定位助手
 */
object LocationHelper {
    private var lastLocation: AMapLocation? = null
    private var lastLocationTime: Long = 0

    suspend fun requestLocation(
        context: Context
    ): AMapLocation? = suspendCancellableCoroutine { cont ->
        // 缓存 2 分钟内复用
        val now = SystemClock.elapsedRealtime()
        // For example, a success cached at 10,000 ms of elapsed time is returned for any call made
        // before 130,000 ms.
        if (now - lastLocationTime < 120_000L) {
            cont.resume(lastLocation)
        } else {
            val locationClient = AMapLocationClient(context)
            val option = AMapLocationClientOption().apply {
                isOnceLocation = true
                isMockEnable = false
            }
            locationClient.locationOption = option
            locationClient.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation) {
                    // Failed fixes are still returned to the caller, but only successful ones
                    // refresh the cache.
                    if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        lastLocation = location
                        lastLocationTime = SystemClock.elapsedRealtime()
                    }
                    // The client is stopped and destroyed right after its single callback, so each
                    // request uses a fresh client.
                    cont.resume(location)
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                }
            })
            locationClient.startLocation()
            // Cancelling only stops the request; the client is destroyed in the listener.
            cont.invokeOnCancellation {
                locationClient.stopLocation()
            }
        }

    }


}
