/*
 * Shows two tab pages in a ViewPager2 and lets the user share a snapshot of them. onCreate
 * attaches a FragmentStateAdapter to the pager, binds the tab titles through TabLayoutMediator,
 * and sets up a share button. The button captures the pager as a bitmap, converts it to thumbnail
 * bytes inside lifecycleScope, and passes them to shareWeChatMiniProgram.
 */
package com.lanmetor.ui.qa.mine

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ActivityQuestionsAndAnswersBinding
import kotlinx.coroutines.launch
import ui.myquestions.MyQuestionsFragment
import app.util.ScreenUtils
import app.util.captureViewBitmap
import app.util.shareWeChatMiniProgram
import app.util.toThumbData
import app.talvobex.WaitMyAnswerFragment

/**
 * 我的问答
 */
class MyQuestionsAndAnswersActivity : Hilt_MyQuestionsAndAnswersActivity<ActivityQuestionsAndAnswersBinding>(ActivityQuestionsAndAnswersBinding::inflate) {
    /**
     * The page count is fixed at 2. It must match the positions handled in createFragment and the
     * tab titles set in onCreate, so adding a page means changing all three.
     */
    private class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> WaitMyAnswerFragment()
                1 -> MyQuestionsFragment()
                else -> throw IllegalStateException("")
            }
        }
    }

    private val adapter by lazy {
        PagerAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.viewPager.adapter = adapter
        // Passing true for autoRefresh makes the mediator rebuild the tabs whenever the adapter's
        // data changes; tab positions 0 and 1 line up with the adapter's fragments.
        TabLayoutMediator(views.tabLayout, views.viewPager, true) { tab, position ->
            tab.apply {
                when (position) {
                    0 -> text = "待我回答"
                    1 -> text = "我的提问"
                }
            }
        }.attach()
        views.shareButton.setOnClickListener {
            // The pager gets a white background before capture so the snapshot has no transparent
            // areas, and the capture callback clears it again.
            views.viewPager.setBackgroundColor(Color.WHITE)
            // The capture height is half the screen height, capped at the pager's own height. For
            // example, a 2000 px screen with an 800 px pager gives 800, and the same screen with a
            // 1200 px pager gives 1000.
            views.viewPager.captureViewBitmap(
                height = (ScreenUtils.readScreenHeight() / 2).coerceAtMost(views.viewPager.height)
            ) {
                views.viewPager.setBackground(null)
                // The thumbnail conversion and share call run in lifecycleScope, so they are
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    val bs = it.toThumbData()
                    this@MyQuestionsAndAnswersActivity.shareWeChatMiniProgram("安居小助手", "pages/index/index", bs)
                }
            }
        }
    }
}
