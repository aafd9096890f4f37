/*
 * Handles taps on related subdistrict rows to toggle their favourite state. Logged-in users have
 * the view model collect or cancel, and everyone else is sent to the login screen.
 */
package com.lanmetor.ui.subdistrict

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.subdistrict.SubdistrictAdapter
import app.util.OnItemClickListener
import app.util.UserStore
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.ui.login.LoginActivity

internal class CollectClickListener(
    private val subdistrictAdapter: SubdistrictAdapter,
    private val activity: SubdistrictDetailActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, pos: Int) {
        val info = subdistrictAdapter.data?.get(pos) as SubdistrictDetailResp.SubdistrictInfo? ?: return
        if (UserStore.isLoggedIn()) {
            SubdistrictDetailActivity.getViewModel(activity)
                .relativeSubdistrictCollectOrCancel(info.isCollect == 0, info.subdistrictId)
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
        // The tapped position is stored even when the user is sent to log in.
        SubdistrictDetailActivity.setSelectedPosition(activity, pos)
    }
}
