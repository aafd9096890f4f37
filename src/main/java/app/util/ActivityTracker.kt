/*
 * Logs every activity lifecycle callback under the activity's simple class name, and times how
 * long each activity stays resumed. onActivityResumed stores an elapsedRealtime timestamp keyed by
 * the activity. onActivityPaused removes it and, when AppSettings.agreeProtocol2 is true, sends
 * the stay time in seconds as a "pageExitStayTime" event through SensorsDataAPI. On creation it
 * posts GlobalEvents.toastEvent for ConversationActivity, and attaches a FragmentTracker to each
 * FragmentActivity so its fragments are timed the same way.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import app.store.GlobalEvents
import logging.AppLogger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.lanmetor.im.conversation.ConversationActivity
import org.json.JSONObject
import java.util.HashMap

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * An entry exists only between resume and pause, because pause removes it; activities are not
     * left referenced here after they pause.
     */
    private val activityStartTimes = HashMap<Activity, Long>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact class match, so subclasses of ConversationActivity do not post the
        // event.
        if (activity::class.java == ConversationActivity::class.java) {
            GlobalEvents.toastEvent.postValue(Unit)
        }
        AppLogger.logger.tag(activity::class.java.simpleName)
            .log("onActivityCreated savedInstanceState=$savedInstanceState")
        if (activity is FragmentActivity) {
            // Each activity gets its own FragmentTracker. Passing true makes fragments in nested
            // child fragment managers report too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentTracker(), true)
        }
    }

    override fun onActivityStarted(activity: Activity) {

        AppLogger.logger.tag(activity::class.java.simpleName).log("onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {

        AppLogger.logger.tag(activity::class.java.simpleName).log("onActivityStarted")
        // elapsedRealtime is monotonic and ignores wall-clock changes, so the difference taken on
        // pause is a real duration.
        activityStartTimes[activity] = SystemClock.elapsedRealtime()
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogger.logger.tag(activity::class.java.simpleName).log("onActivityStarted")
        // A pause with no recorded resume logs and returns without sending an event.
        val startTime = activityStartTimes[activity] ?: return
        // The entry is removed before the consent check, so it is cleared even when no event is
        // allowed.
        activityStartTimes.remove(activity)
        if (AppSettings.agreeProtocol2 != true) {
            return
        }
        // This converts milliseconds to seconds. For example, resumed at 10000 and paused at 12500
        // gives 2.5.
        val duration = (SystemClock.elapsedRealtime() - startTime).toFloat() / 1000f
        val title = SensorsDataUtils.getActivityTitle(activity)
        val properties = JSONObject()
        properties.put("\$title", title)
        properties.put("\$event_duration", duration)
        SensorsDataAPI.sharedInstance().track("pageExitStayTime", properties)
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.logger.tag(activity::class.java.simpleName).log("onActivityStarted")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLogger.logger.tag(activity::class.java.simpleName)
            .log("onActivityStarted outState=$outState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.logger.tag(activity::class.java.simpleName).log("onActivityStarted")
    }

}
