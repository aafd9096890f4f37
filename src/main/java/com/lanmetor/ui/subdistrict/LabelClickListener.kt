/*
 * Reacts to taps on filter labels above the agent list by reloading agents for that label or by
 * switching to the bargain ranking list.
 */
package com.lanmetor.ui.subdistrict

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.agent.FilterTagAdapter
import app.util.OnItemClickListener

internal class LabelClickListener(
    private val filterAdapter: FilterTagAdapter,
    private val activity: SubdistrictDetailActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, pos: Int) {
        val label = filterAdapter.data?.getOrNull(pos) as String? ?: return
        // An ordinary label restarts paging at page 0 with that label copied into the current
        // request. The bargain ranking label is marked selected, and rent info is loaded instead.
        if (label != "砍价榜单") {
            SubdistrictDetailActivity.getViewModel(activity).setAgentListRequest(
                SubdistrictDetailActivity.getViewModel(activity).getCurrentAgentListRequest()
                    .copy(label = label, page = 0)
            )
        } else {
            filterAdapter.setSelectedLabel("砍价榜单")
            SubdistrictDetailActivity.getViewModel(activity).loadRentInfo()
        }
    }
}
