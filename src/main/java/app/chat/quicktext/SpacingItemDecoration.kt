/*
 * Sets per-item spacing in a RecyclerView, skipping leadingCount items at the start and
 * trailingCount at the end. An offset left at -1 is not applied, so outRect keeps whatever the
 * base call set. The first and last decorated items add their padding on top of the offsets.
 */
package app.chat.quicktext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger

/**
 * leadingCount 表示 前面有x个header不需要分割线
 */
class SpacingItemDecoration(
    private val leadingCount: Int = 0,
    private val trailingCount: Int = 0,
    private val leftOffset: Int = -1,
    private val rightOffset: Int = -1,
    private val topOffset: Int = -1,
    private val bottomOffset: Int = -1,
    private val firstLeftPadding: Int = -1,
    private val firstTopPadding: Int = -1,
    private val firstRightPadding: Int = -1,
    private val firstBottomPadding: Int = -1,
    private val lastLeftPadding: Int = -1,
    private val lastTopPadding: Int = -1,
    private val lastRightPadding: Int = -1,
    private val lastBottomPadding: Int = -1,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        if (adapter == null) return

        val pos = parent.getChildAdapterPosition(view)
        // Skips leading items; with leadingCount 2, positions 0 and 1 get no offsets and position
        // 2 is the first decorated item. A view with no adapter position (-1) is skipped here too.
        if (pos - leadingCount < 0) return

        // With trailingCount 1 and 10 items, position 9 is skipped and position 8 becomes the last
        // decorated item.
        if (pos + trailingCount >= adapter.itemCount) return

        if (leftOffset > -1) outRect.left = leftOffset
        if (topOffset > -1) outRect.top = topOffset
        if (rightOffset > -1) outRect.right = rightOffset
        if (bottomOffset > -1) outRect.bottom = bottomOffset

        // 给第一项padding
        if (pos - leadingCount == 0) {
            // Padding adds to the offset; firstTopPadding 8 with topOffset 4 gives a top of 12.
            if (firstLeftPadding > -1) outRect.left += firstLeftPadding
            if (firstTopPadding > -1) outRect.top += firstTopPadding
            if (firstRightPadding > -1) outRect.right += firstRightPadding
            if (firstBottomPadding > -1) outRect.bottom += firstBottomPadding
        }
        // 给最后一项padding
        if (pos + trailingCount == adapter.itemCount - 1) {
            if (lastLeftPadding > -1) outRect.left += lastLeftPadding
            if (lastTopPadding > -1) outRect.top += lastTopPadding
            if (lastRightPadding > -1) outRect.right += lastRightPadding
            if (lastBottomPadding > -1) outRect.bottom += lastBottomPadding
        }

        AppLogger.log("rect=$outRect")
    }
}
