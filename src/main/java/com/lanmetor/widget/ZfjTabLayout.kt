/*
 * Builds a horizontal strip of equally wide tabs from a list of TabItem values and keeps at most
 * one of them checked, tinting that tab's text and left icon with the selected color. setTabItems
 * stores the list and rebuilds the children, which resets the selection to -1. After that, clicks
 * and setCheckedItemPosition both run one routine: it recolors the old and new tabs and then
 * notifies the listener. The checked index lives in the tabItems-aligned child order and survives
 * recreation through SavedState.
 */
package com.lanmetor.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R
import com.solrolia.app.R.styleable
import density.dpToPx
import density.spToPx
import app.chat.quicktext.TabItem

/**
 * 选项卡组件
 */
class ZfjTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults below are replaced in init by any styled attribute values the layout supplies.
     */
    private var tabTextSize = spToPx(14).toInt()
    private var normalColor = ContextCompat.getColor(context, R.color.black_333333)
    private var selectedColor = ContextCompat.getColor(context, R.color.red_ff3e33)
    private var iconPadding = dpToPx(2).toInt()
    /**
     * Every tab's text view gets this same id, so lookups must stay scoped to one tab container,
     * as updateTabColor does.
     */
    private val itemViewId = View.generateViewId()
    private var tabItems: List<TabItem>? = null
    /**
     * -1 means no tab is checked; otherwise it is an index into both tabItems and the child views,
     * which rebuildTabs keeps in the same order.
     */
    private var checkedItemPosition = -1

    /**
     * Called with the new index and its item only when a real tab becomes checked, never when the
     * selection is cleared to -1.
     */
    var onZfjTabCheckedStatusChangeListener: ((Int, TabItem) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, styleable.ZfjTabLayout)
        tabTextSize = ta.getDimensionPixelSize(3, tabTextSize)
        normalColor = ta.getColor(1, normalColor)
        selectedColor = ta.getColor(2, selectedColor)
        iconPadding = ta.getDimensionPixelSize(0, iconPadding)
        ta.recycle()
    }

    /**
     * Replaces all existing tabs and clears the selection without notifying the listener, so
     * callers must check a tab again afterwards if they need one selected.
     */
    fun setTabItems(tabItems: List<TabItem>) {
        this.tabItems = tabItems
        rebuildTabs()
    }

    val itemCount: Int
        get() = tabItems?.size ?: 0

    /**
     * Width 0 with weight 1 gives every tab an equal share of the row, e.g. 3 tabs in a 300px row
     * get 100px each; the text view is centered inside a FrameLayout that fills that share.
     */
    private fun createTabView(item: TabItem) = LinearLayout.LayoutParams(
        0, ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        weight = 1f
    }.let { params ->
        val textView = ZfjTextView(context).apply {
            id = itemViewId
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
            setTextColor(normalColor)
            compoundDrawablePadding = iconPadding
            setIconLeft(item.icon)
            setIconLeftColor(normalColor)
            text = item.text
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        FrameLayout(context).apply {
            layoutParams = params
            addView(textView)
        }
    }

    private fun rebuildTabs() {
        // Views go first so that childCount is 0 when the selection is cleared: updateTabColor
        // then skips the old index instead of touching a view that no longer exists.
        removeAllViews()
        setCheckedItemPosition(-1)
        tabItems?.forEachIndexed { i, tabItem ->
            val tabView = createTabView(tabItem)
            // The loop index is captured per tab, so each click checks exactly the tab it belongs
            // to.
            tabView.setOnClickListener {
                setCheckedItemPosition(i)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            addView(tabView)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchSaveInstanceState(container)
    }

    private fun updateTabColor(position: Int, checked: Boolean) {
        if (position < 0 || position >= childCount) {
            return
        }
        // findViewById runs on this one child, so the shared itemViewId still resolves to that
        // tab's own text view.
        val tabView = getChildAt(position).findViewById<ZfjTextView>(itemViewId)
        if (checked) {
            tabView.setTextColor(selectedColor)
            tabView.setIconLeftColor(selectedColor)
        } else {
            tabView.setTextColor(normalColor)
            tabView.setIconLeftColor(normalColor)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any height mode other than EXACTLY, such as wrap_content, is turned into a fixed 40dp
        // height; an exact height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = MeasureSpec.makeMeasureSpec(dpToPx(40).toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Runs after super restores its own state; the index must be below the current
            // childCount or setCheckedItemPosition throws.
            setCheckedItemPosition(state.checkedItemPosition)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            checkedItemPosition = this@ZfjTabLayout.checkedItemPosition
        }
    }

    fun getCheckedItemPosition() = checkedItemPosition

    /**
     * With 3 tabs, position 3 throws; setting the already-checked index does nothing and fires no
     * callback.
     */
    fun setCheckedItemPosition(position: Int) {
        if (childCount <= position) {
            throw ArrayIndexOutOfBoundsException("max item size is $childCount but set $position")
        }
        if (checkedItemPosition != position) {
            // The old tab is uncolored before the index changes, because updateTabColor reads the
            // position it is given rather than the field.
            updateTabColor(checkedItemPosition, false)
            checkedItemPosition = position
            updateTabColor(checkedItemPosition, true)
            // -1 means no tab is checked, so there is no item to report
            if (checkedItemPosition >= 0) {
                onZfjTabCheckedStatusChangeListener?.invoke(checkedItemPosition, tabItems!![checkedItemPosition])
            }
        }
    }

    /**
     * Carries the checked index through a Parcel after the superclass state.
     */
    class SavedState : BaseSavedState {

        var checkedItemPosition = -1

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Must be read in the same order writeToParcel writes it: superclass data first, then
            // this int.
            checkedItemPosition = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(checkedItemPosition)
        }
    }

}
