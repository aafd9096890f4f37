/*
 * Feeds a ViewPager2 with fragments built from a list of FilterPage entries, creating each page's
 * fragment class by reflection and attaching that page's bundle as its arguments. It also reaches
 * into FragmentStateAdapter's private fragment map to find a fragment that was already created for
 * a position.
 */
package app.chat.quicktext

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FilterPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val filterPages: List<FilterPage>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val filterPage = filterPages[position]
        val params = filterPage.params
        // newInstance needs a public no-argument constructor on the page's fragment class.
        return filterPage.fragment.newInstance().apply {
            arguments = params
        }
    }

    override fun getItemCount(): Int = filterPages.size

    /**
     * 根据位置获取 Fragment 引用
     *
     * @param position 要获取的 Fragment 位置
     * @return 返回根据 position 获取的 Fragment，可能获取的不存在返回 {@code null}
     */
    fun findFragmentByPosition(position: Int): Fragment? {
        val clazz: Class<in FilterPagerAdapter> = javaClass.superclass
        // Reads the superclass field mFragments, which is keyed by item id; returns null when no
        // fragment exists yet for that position.
        return clazz.getDeclaredField("mFragments").let {
            it.isAccessible = true
            (it.get(this) as LongSparseArray<*>)[getItemId(position)] as? Fragment
        }
    }
}
