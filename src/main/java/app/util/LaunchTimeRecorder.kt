/*
 * Measures the time from registration to the first pre-draw pass of an activity's decor view and
 * reports it once. register records startTime from elapsedRealtime and installs lifecycle
 * callbacks. onActivityCreated then attaches a pre-draw listener to each new activity's decor
 * view. The first pre-draw computes the elapsed time, logs it, and passes it to track2 for
 * analytics. It then zeroes startTime and unregisters the callbacks, so later draws report
 * nothing.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.view.ViewTreeObserver
import logging.AppLogger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class LaunchTimeRecorder {

    /**
     * Zero means there is nothing to report. register sets it, and the first report clears it.
     */
    private var startTime = 0L

    fun register(application: Application) {
        startTime = SystemClock.elapsedRealtime()

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // Captured here because, inside the listener object below, this refers to the
                // listener and not to these callbacks.
                val callbacks = this
                val view = activity.window.decorView
                view.viewTreeObserver.apply {
                    addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Every activity created before the first draw gets its own listener.
                            // Only the first pre-draw reports; later ones see zero.
                            if (startTime > 0) {
                                val launchTime = SystemClock.elapsedRealtime() - startTime
                                track2(activity::class.java.simpleName, launchTime)
                                AppLogger.tag("LaunchTimeRecorder").log("启动耗时: ${launchTime}ms")
                                startTime = 0
                            }
                            // isAlive belongs to the observer captured by apply. If that observer
                            // is dead, the listener is removed through the decor view's current
                            // observer.
                            if (isAlive)
                                removeOnPreDrawListener(this)
                            else
                                view.viewTreeObserver.removeOnPreDrawListener(this)
                            // Unregistering here stops new activities from getting listeners once
                            // any pre-draw has run.
                            application.unregisterActivityLifecycleCallbacks(callbacks)
                            // Returning true lets the current drawing pass go ahead.
                            return true
                        }
                    })
                }

            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }


            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * 已经同意协议2
     */
    private fun track2(targetPage: String, launchTime: Long) {
        // Only an explicit true value sends the event.
        if (AppSettings.agreeProtocol2 == true) {
            val map: MutableMap<String, Any> = ArrayMap()
            map["targetPage"] = targetPage
            map["launchTime"] = launchTime
            // The ArrayMap is wrapped in a JSONObject, so the event carries targetPage and
            // launchTime as properties.
            SensorsDataAPI.sharedInstance().track("LaunchTimeRecord", JSONObject(map))
        }
    }
}
