/*
 * Shows a vertical panel that pairs a tab strip with a pager of filter pages, where tab clicks,
 * not swipes, change the page. The host calls bindFragment or bindActivity, which both route to
 * setupPager to store the fragment manager, install a FilterPagerAdapter and register the
 * callbacks. selectPage relies on that stored manager, so setup must come first. Selecting a page
 * shows the panel, jumps the pager and raises that page's fragment to RESUMED, while
 * CheckedPageListener keeps the tab highlight in step.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.solrolia.app.R
import app.binding.ViewZfjFilterBinding
import app.ui.filter.setFilterCallbacks
import app.ui.filter.setSensorTitle
import app.chat.quicktext.FilterActionListener
import app.chat.quicktext.FilterPage
import app.chat.quicktext.FilterPagerAdapter
import androidx.core.content.ContextCompat.getColor

class ZfjFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewZfjFilterBinding.inflate(LayoutInflater.from(context), this).apply {
            // Swiping is off, so pages change only through selectPage, whether from a tab click or
            // a direct call.
            filterPager.isUserInputEnabled = false
            // The listener gets the binding so it can check the tab matching each selected page.
            filterPager.registerOnPageChangeCallback(CheckedPageListener(this))
            filterTabView.onTabClickListener = { _, position ->
                selectPage(position)
            }
        }

    /** 缓存管理器引用 */
    var fragmentManager: FragmentManager? = null

    private val tabViewLazy = lazy { binding.filterTabView }

    init {
        orientation = VERTICAL
        setBackgroundColor(getColor(context, R.color.black_half_333333))
    }

    val currentPosition
        get() = binding.filterPager.currentItem

    /**
     * Only hides the panel; the pager keeps its page, and the next selectPage shows it again.
     */
    fun hide() {
        isVisible = false
    }

    /** 获取与该弹窗绑定的适配器 */
    val pagerAdapter: FilterPagerAdapter?
        get() = binding.filterPager.adapter as? FilterPagerAdapter

    /**
     * Returns the same manager as fragmentManager, which stays null until setupPager runs.
     */
    val activeFragmentManager: FragmentManager?
        get() {
            return fragmentManager
        }

    /**
     * 绑定到Fragment上
     */
    fun bindFragment(
        fragment: Fragment,
        filterPages: MutableList<FilterPage>,
        filterCallbacks: FilterActionListener
    ) {
        setupPager(
            fragmentManager = fragment.childFragmentManager,
            lifecycle = fragment.lifecycle,
            filterPages = filterPages,
            filterCallbacks = filterCallbacks,
        )
    }

    /**
     * 绑定到Activity上
     */
    fun bindActivity(
        activity: FragmentActivity,
        filterPages: MutableList<FilterPage>,
        filterCallbacks: FilterActionListener
    ) {
        // Uses the activity's support manager, so page fragments belong to the activity instead of
        // a child fragment.
        setupPager(
            fragmentManager = activity.supportFragmentManager,
            lifecycle = activity.lifecycle,
            filterPages = filterPages,
            filterCallbacks = filterCallbacks,
        )
    }

    val filterTabView: FilterTabView
        get() {
            return tabViewLazy.value
        }

    // 配置Pager逻辑
    fun setupPager(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        filterPages: MutableList<FilterPage>,
        filterCallbacks: FilterActionListener
    ) {
        // Stored before the adapter is built because selectPage uses this manager to raise page
        // lifecycles; a second call replaces both the manager and the adapter.
        this.fragmentManager = fragmentManager
        binding.filterPager.adapter = FilterPagerAdapter(
            fragmentManager = fragmentManager,
            lifecycle = lifecycle,
            filterPages = filterPages,
        )
        setFilterCallbacks(filterCallbacks)
    }

    fun selectPage(position: Int) {
        isVisible = true
        // Passing false skips the scroll animation, so the page appears at once.
        binding.filterPager.setCurrentItem(position, false)
        // Null when no adapter is set or no fragment exists yet for that position; then no
        // lifecycle change is made.
        val filterListFragment = pagerAdapter?.findFragmentByPosition(position)
        filterListFragment?.apply {
            // Inside apply, this is the fragment, so the qualified this reaches the view's stored
            // manager; no transaction runs if setupPager was never called.
            this@ZfjFilterView.fragmentManager?.let { manager ->
                manager.beginTransaction()
                    .setMaxLifecycle(this, Lifecycle.State.RESUMED)
                    .commit()
            }
        }
    }

    fun setPageTitle(title: String?) {
        setSensorTitle(title)
    }

}
