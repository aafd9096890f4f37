/*
 * Shows a loading dialog that cannot be cancelled, using a transparent theme and inflated through
 * LoadingBinding, from either an activity or a fragment. The constructor stores the message, and
 * onCreate applies it. On the activity path, null is passed as the ComponentActivity when the
 * activity is not one.
 */
package com.lanmetor.widget

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingDialog
import app.binding.LoadingBinding

class LoadingDialog : BaseViewBindingDialog<LoadingBinding> {

    private val message: String?

    constructor(activity: Activity, message: String? = "正在加载...") : super(
        activity,
        activity as? ComponentActivity,
        LoadingBinding::inflate,
        R.style.Theme_Dialog_Transparent
    ) {
        setCancelable(false)
        this.message = message
    }

    constructor(fragment: Fragment, message: String?) : super(
        fragment,
        LoadingBinding::inflate,
        R.style.Theme_Dialog_Transparent
    ) {
        setCancelable(false)
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.tvText.text = message
        // A null or blank message hides the text view, leaving the rest of the layout visible.
        views.tvText.isVisible = !message.isNullOrBlank()
    }

}
