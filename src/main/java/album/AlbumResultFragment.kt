/*
 * Headless fragment that relays an activity result to a Kotlin callback. `attach` finds or adds
 * the single instance by tag. The caller sets `requestCode` and `callback`, then starts an
 * activity from the fragment. `onActivityResult` invokes the callback once for the matching code
 * and clears it. The lifecycle overrides call `super` first, then report to the analytics tracker.
 */
package album

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

class AlbumResultFragment : Fragment() {

    /**
     * -1 means no request is pending.
     */
    var requestCode: Int = -1
    var callback: ((Int, Intent?) -> Unit)? = null

    companion object {
        fun attach(activity: FragmentActivity): AlbumResultFragment {
            val frgManager = activity.supportFragmentManager
            // One instance per activity, so a later launch overwrites the pending code and
            // callback.
            var fragment = frgManager.findFragmentByTag(albumFragmentTag)
            if (fragment == null) {
                fragment = AlbumResultFragment()
                frgManager
                    .beginTransaction()
                    .add(fragment, albumFragmentTag)
                    // Added at once: callers start an activity for a result on it right away,
                    // which needs it attached.
                    .commitNow()
            }
            return (fragment as AlbumResultFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored, and the pending callback stays in place.
        if (requestCode == this.requestCode) {
            callback?.invoke(resultCode, data)
            // Cleared so that a repeated delivery cannot invoke the callback again.
            this.requestCode = -1
            callback = null
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
