/*
 * Feeds the main ViewPager2 one new fragment per page: home at 0, second tab at 1 and mine at 2,
 * while any other index throws.
 */
package com.lanmetor.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomeTabFragment
import mine.MineFragment
import secondtab.SecondTabFragment

class MainPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    /**
     * Kept at 3 so the pager never asks for a position that the when below rejects.
     */
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment =
        when(position){
            0->HomeTabFragment()
            1->SecondTabFragment()
            2 ->MineFragment()
            else -> error("position=$position is not impl.")
        }
}
