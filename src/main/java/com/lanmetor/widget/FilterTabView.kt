/*
 * A frame that hosts a horizontal RecyclerView of filter tabs driven by FilterTabAdapter. Tab data
 * and the checked position are handed straight to the adapter. A tab click sets the clicked view's
 * element content from the item's elementContent and then calls onTabClickListener with the tab
 * position.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory
import com.solrolia.app.R
import density.dp
import app.chat.quicktext.FilterTabAdapter
import app.chat.quicktext.FilterTabItem
import app.util.setElementContent

class FilterTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tabAdapter: FilterTabAdapter

    val recyclerView: RecyclerView
    /**
     * Read once from the XML attributes, defaulting to true, and passed to the adapter at
     * construction. Changing it later does not reach the adapter.
     */
    var scrollable: Boolean

    var onTabClickListener: ((filterTabView: FilterTabView, tabPosition: Int) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FilterTabView).also {
            scrollable = it.getBoolean(0, true)
        }.recycle()

        BackgroundFactory.setViewBackground(context, attrs, this)

        // Created after scrollable has been read, because the adapter needs that value when it is
        // built.
        tabAdapter = FilterTabAdapter(scrollable)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter

            tabAdapter.setItemClickListener { _, v, pos ->
                val title = tabAdapter.data?.get(pos)?.elementContent
                v.setElementContent(title)
                onTabClickListener?.invoke(this@FilterTabView, pos)
            }
        }

        addView(recyclerView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only in the layout editor preview is the height forced to 50dp.
        if (isInEditMode) {
            setMeasuredDimension(measuredWidth, 50.dp.toInt())
        }
    }

    fun setData(data: MutableList<FilterTabItem>) {
        tabAdapter.replaceData(data)
    }

    fun setCheckedPosition(position: Int) {
        tabAdapter.setSelectedPosition(position)
    }
}
