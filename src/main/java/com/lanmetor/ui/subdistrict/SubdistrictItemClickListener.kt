/*
 * Opens a new detail screen for whichever related subdistrict row is tapped, built from that row's
 * area id and subdistrict id.
 */
package com.lanmetor.ui.subdistrict

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.subdistrict.SubdistrictAdapter
import app.util.OnItemClickListener
import com.lanmetor.dto.SubdistrictDetailResp

internal class SubdistrictItemClickListener(
    private val subdistrictAdapter: SubdistrictAdapter,
    private val activity: SubdistrictDetailActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, pos: Int) {
        val info = subdistrictAdapter.data?.get(pos) as SubdistrictDetailResp.SubdistrictInfo? ?: return
        // A null subdistrict id is passed as an empty string. Null adapter data or a null item
        // ends the click earlier.
        val intent = SubdistrictDetailActivity.Launcher.createIntent(activity, info.areaId, info.subdistrictId ?: "")
        activity.startActivity(intent)
    }
}
