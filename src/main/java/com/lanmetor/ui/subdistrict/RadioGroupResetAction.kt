/*
 * For logged-out users, checks the given view in the labels radio group without firing its
 * checked-change listener.
 */
package com.lanmetor.ui.subdistrict

import android.view.View
import app.util.UserStore

internal class RadioGroupResetAction(
    private val activity: SubdistrictDetailActivity,
    private val view: View
) : Function0<Unit> {

    override fun invoke() {
        if (!UserStore.isLoggedIn()) {
            // The listener is detached while checking and restored afterwards, so this
            // programmatic change does not run the handler that user taps trigger.
            val origListener = SubdistrictDetailActivity.getRentersViews(activity).rgLabels.getOnCheckedChangeListener()
            SubdistrictDetailActivity.getRentersViews(activity).rgLabels.setOnCheckedChangeListener(null)
            SubdistrictDetailActivity.getRentersViews(activity).rgLabels.setChecked(view)
            SubdistrictDetailActivity.getRentersViews(activity).rgLabels.setOnCheckedChangeListener(origListener)
        }
    }
}
