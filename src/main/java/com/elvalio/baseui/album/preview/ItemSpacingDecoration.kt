/*
 * Adds a 9dp left inset before the first item and a 9dp right inset after the last item of a
 * RecyclerView, leaving inner items with no extra offset, so a horizontal strip has padding only
 * at its two ends.
 */
package com.elvalio.baseui.album.preview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtil

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        if (position == 0) {
            outRect.left = DensityUtil.dpToPx(view.context, 9f)
        }
        // Compares with itemCount minus one; a single-item list gets both insets.
        if (adapter?.itemCount?.minus(1)?.let { position == it } == true) {
            outRect.right = DensityUtil.dpToPx(view.context, 9f)
        }
    }
}
