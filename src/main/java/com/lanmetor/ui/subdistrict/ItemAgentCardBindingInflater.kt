/*
 * Function value that inflates an agent item binding. It forwards the inflater, the optional
 * parent and the attach-to-root flag unchanged to the generated inflate method.
 */
package com.lanmetor.ui.subdistrict

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubdistrictAgentItemBinding

internal object ItemAgentCardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SubdistrictAgentItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): SubdistrictAgentItemBinding {
        return SubdistrictAgentItemBinding.inflate(inflater, parent, attachToRoot)
    }
}
