/*
 * Gives FilterActionListener a base where dismissing hides the filter view and caps the current
 * page's fragment at STARTED. The location, range and reset callbacks do nothing unless
 * overridden, and onFilterSelected stays abstract.
 */
package app.chat.quicktext

import androidx.lifecycle.Lifecycle
import com.lanmetor.widget.ZfjFilterView

abstract class FilterViewListener(private val filterView: ZfjFilterView): FilterActionListener{
    override fun onDismiss() {
        filterView.hide()
        val fragment = filterView.pagerAdapter?.findFragmentByPosition(filterView.currentPosition)
        if (fragment != null) {
            filterView.activeFragmentManager
                ?.beginTransaction()
                ?.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                ?.commit()
        }
    }

    override fun onLocationChanged(longitude: String, latitude: String, radius: Int) {

    }

    override fun onRangeSelected(min: Int?, max: Int?) {

    }

    override fun onReset() {

    }
}
