/*
 * Mirrors the pager's selected page onto the filter tab view, so the highlighted tab follows every
 * page change.
 */
package com.lanmetor.widget

import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewZfjFilterBinding

/** Pager页面状态监听 */
class CheckedPageListener(private val binding: ViewZfjFilterBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.filterTabView.setCheckedPosition(position)
    }
}
