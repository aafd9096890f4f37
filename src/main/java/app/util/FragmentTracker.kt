/*
 * Logs every fragment lifecycle callback under the fragment's simple class name, and times how
 * long each fragment stays resumed. onFragmentResumed records an elapsedRealtime timestamp keyed
 * by the fragment. onFragmentPaused removes it and, only when AppSettings.agreeProtocol2 is true
 * and getFragmentTitle() gives a non-empty title, sends the stay time in seconds as a
 * "pageExitStayTime" event via SensorsDataAPI. ActivityTracker registers one instance per
 * FragmentActivity, so the map holds only that activity's fragments and their nested children.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.AppLogger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.util.HashMap

internal class FragmentTracker : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Keyed by fragment instance. An entry exists only while the fragment is resumed, because
     * pause takes it out.
     */
    private val fragmentStartTimes = HashMap<Fragment, Long>()

    override fun onFragmentActivityCreated(fm: FragmentManager, fragment: Fragment, bundle: Bundle?) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentActivityCreated")
    }

    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentAttached")
    }

    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, bundle: Bundle?) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentCreated")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentDestroyed ")
    }

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentDetached ")
    }

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        val entry = AppLogger.logger.tag(fragment::class.java.simpleName)
        entry.log("onFragmentPaused ")
        // A pause with no matching resume only logs. Nothing is measured or sent.
        val startTime = fragmentStartTimes[fragment] ?: return
        // The entry is removed before the consent and title checks, so it is dropped on every path
        // past this point, whether or not an event is sent.
        fragmentStartTimes.remove(fragment)
        if (AppSettings.agreeProtocol2 != true) {
            return
        }
        // For example, resumed at 5000 ms and paused at 5750 ms gives 0.75 seconds.
        val duration = (SystemClock.elapsedRealtime() - startTime).toFloat() / 1000f
        val title = fragment.getFragmentTitle()
        // Unlike activities, fragments with a null or empty title are skipped entirely, so
        // untitled fragments never produce an event.
        if (title.isNullOrEmpty()) {
            return
        }
        val properties = JSONObject()
        // This uses the same property keys and event name as ActivityTracker's pause handler, so
        // fragment and activity stay times land in one event. The backslash keeps the dollar sign
        // literal.
        properties.put("\$title", title)
        properties.put("\$event_duration", duration)
        SensorsDataAPI.sharedInstance().track("pageExitStayTime", properties)
    }

    override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentPreAttached")
    }

    override fun onFragmentPreCreated(fm: FragmentManager, fragment: Fragment, bundle: Bundle?) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentPreCreated")
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentResumed ")
        // A second resume with no pause in between overwrites the earlier timestamp, so the
        // duration counts from the latest resume.
        fragmentStartTimes[fragment] = SystemClock.elapsedRealtime()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {
        AppLogger.logger.tag(fragment::class.java.simpleName)
            .log("onFragmentSaveInstanceState  outState=$outState")
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentStarted ")
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentStopped ")
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, bundle: Bundle?) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentViewCreated")
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        AppLogger.logger.tag(fragment::class.java.simpleName).log("onFragmentViewDestroyed ")
    }

}
