/*
 * Customises view holder creation for a MultiType list. Holders built by the activity's renters
 * delegate get a top margin, rounded corners and, on newer platforms, a bordered foreground. Every
 * other item type comes back from the base adapter untouched.
 */
package com.lanmetor.ui.subdistrict

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.getCompatColor as getColorCompat
import com.drakeet.multitype.MultiTypeAdapter
import com.noober.background.drawable.DrawableCreator
import com.solrolia.app.R
import app.view.roundCorners as applyRoundCorner
import density.DensityUtil

internal class AgentCardAdapter(private val activity: SubdistrictDetailActivity) : MultiTypeAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rentersHolder = SubdistrictDetailActivity.getRentersHolder(activity)
        val delegate = types.getType<Any>(viewType).delegate
        val holder = super.onCreateViewHolder(parent, viewType)
        // An identity comparison with the delegate registered for this view type picks out renters
        // rows only.
        if (rentersHolder === delegate) {
            val marginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = DensityUtil.dp(10).toInt()
            holder.itemView.applyRoundCorner(DensityUtil.dp(10))
            // A foreground on a plain View exists only from API 23, so older devices skip the
            // stroked outline.
            if (Build.VERSION.SDK_INT >= 23) {
                val drawable = DrawableCreator.Builder()
                    .setSolidColor(0)
                    .setStrokeColor(activity.getColorCompat(R.color.grey_eeeeee))
                    .setCornersRadius(DensityUtil.dp(10).toFloat())
                    .setStrokeWidth(DensityUtil.dp(1))
                    .build()
                holder.itemView.foreground = drawable
            }
        }
        return holder
    }
}
