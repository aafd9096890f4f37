/*
 * Feeds a ViewPager2 with either one page or three pages of fragments, rebuilt by updatePages.
 * Each page's item id is its fragment's hashCode. itemIds keeps those values so containsItem can
 * report which old fragments are gone after notifyDataSetChanged. updatePages must run before
 * pages are created, since pageCount starts at 3 while fragments is empty.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.agent.GoldAgentFragment
import app.ixdevia.QAListFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var pageCount = 3
    val fragments: MutableList<Fragment> = mutableListOf()
    val itemIds: MutableList<Int> = mutableListOf()//注意这里需要记得临时保存value值，不然会导致重写containsItem方法无效
    override fun getItemCount(): Int = pageCount
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * 根据position获取itemId
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * 判断itemId对应的页面是否仍然存在
     */
    override fun containsItem(itemId: Long): Boolean {
        // getItemId widened an Int hashCode to Long, so toInt recovers it exactly; for example, -5
        // becomes -5L and back to -5.
        return itemIds.contains(itemId.toInt())
    }

    fun clearItems() {
        fragments.clear()
        itemIds.clear()
    }

    /**
     * 动态更新
     */
    fun updatePages(count: Int) {
        pageCount = count
        // A count other than 1 or 3 changes pageCount but leaves both lists as they were.
        if (pageCount == 1) {
            clearItems()
            fragments.add(QAListFragment())
            itemIds.add(fragments[0].hashCode())
        } else if (pageCount == 3) {
            clearItems()
            fragments.add(HomeFragment())
            fragments.add(GoldAgentFragment())
            fragments.add(QAListFragment())
            itemIds.add(fragments[0].hashCode())
            itemIds.add(fragments[1].hashCode())
            itemIds.add(fragments[2].hashCode())
        }
        // ViewPager2 then asks for the item ids again and drops any fragment whose id containsItem
        // no longer finds.
        notifyDataSetChanged()
    }
}
