package com.lanmetor.ui.subdistrict

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanmetor.databinding.ItemSubdistrictDetailRecAgentBinding

/**
 * Arguments pass through unchanged. A RecyclerView caller must pass false for attachToRoot,
 * because the recycler attaches item views itself.
 */
internal object ItemAgentCardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSubdistrictDetailRecAgentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemSubdistrictDetailRecAgentBinding {
        return ItemSubdistrictDetailRecAgentBinding.inflate(inflater, parent, attachToRoot)
    }
}
