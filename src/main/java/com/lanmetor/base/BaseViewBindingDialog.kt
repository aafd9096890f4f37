/*
 * Base dialog that inflates its ViewBinding in onCreate, so views is available only after
 * onCreate. It dismisses itself when the given lifecycle owner reaches ON_DESTROY. A null owner
 * means no automatic dismissal. The Activity constructor passes the activity as the owner only
 * when it is a ComponentActivity.
 */
package com.lanmetor.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.solrolia.app.R
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingDialog<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner?,
    private val inflate: (LayoutInflater) -> VB, @StyleRes themeResId: Int = R.style.Theme_Dialog,
) :
    AppCompatDialog(context, themeResId) {

    protected lateinit var views: VB

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss()
            }
        })
    }

    constructor(
        activity: Activity, inflate: (LayoutInflater) -> VB, themeResId: Int = R.style.Theme_Dialog,
    ) : this(activity, activity as? ComponentActivity, inflate, themeResId)


    /**
     * viewLifecycleOwner throws if the fragment's view does not exist, and requireActivity throws
     * if the fragment is not attached. Create this only while the fragment's view is alive.
     */
    constructor(
        fragment: Fragment, inflate: (LayoutInflater) -> VB, themeResId: Int = R.style.Theme_Dialog,
    ) : this(fragment.requireActivity(), fragment.viewLifecycleOwner, inflate, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = inflate(layoutInflater)
        setContentView(views.root)
    }
}
