/*
 * A horizontal bar of equal-width tabs, one per QuickTextStyle, where each tab has a centred label
 * and a hidden red badge. setNewData rebuilds the tab views through TabViewFactory, selects the
 * first tab and reapplies the stored badge counts. Every selection goes through notifyItemSelected
 * to all listeners in registration order, whether it comes from a click, setCheckedPosition or
 * setNewData. DefaultSelectionListener is registered first, so selectedItem and the tab styling
 * are updated before any external listener runs. A child's index matches its position in items
 * because the children are added in list order.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.solrolia.app.R
import density.dp
import logging.AppLogger
import app.chat.quicktext.QuickTextStyle
import androidx.core.content.ContextCompat.getColor
import kotlin.math.roundToInt

class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(parentView: BottomNavigationView, checkedItem: QuickTextStyle, position: Int)
    }

    /**
     * The checked tab. Only DefaultSelectionListener writes it, and setNewData clears it.
     */
    private var selectedItem: QuickTextStyle? = null
    private var tabViewFactory = TabViewFactory()
    private val listeners = ArrayList<OnItemSelectedListener>()

    /**
     * 小红点个数
     */
    private val badgeCounts = SparseIntArray()
    /**
     * Tab views are built from this list only in setNewData. Assigning it directly does not
     * rebuild the children, and getItemView still looks items up by index in it.
     */
    var items: List<QuickTextStyle> = emptyList()

    init {
        orientation = HORIZONTAL
        listeners.add(DefaultSelectionListener())
    }

    fun addOnItemSelectedListener(listener: OnItemSelectedListener) {
        // Adding the same listener twice throws IllegalStateException, so each listener is called
        // once per selection.
        check(!listeners.contains(listener)) { "listener=$listener is already add." }

        listeners.add(listener)
    }

    private fun notifyItemSelected(item: QuickTextStyle, position: Int) {
        for (listener in listeners) {
            listener.onItemSelected(this, item, position)
        }
    }

    private fun getItemView(item: QuickTextStyle): View? {
        // indexOf compares with equals and returns the first match, so equal items all map to the
        // first such tab. -1 yields null.
        val position = items.indexOf(item)
        return if (position > -1) {
            getChildAt(position)
        } else {
            null
        }
    }

    fun updateBadge(position: Int, count: Int) {
        // The count is stored before the child check so that setNewData can replay it later. For
        // example, a badge for position 3 set while only two tabs exist shows up after a rebuild
        // with four tabs.
        badgeCounts.put(position, count)
        if (childCount <= position) {
            // no need update
            return
        }

        val itemView = getChildAt(position)
        val badgeText = itemView.findViewById<TextView>(tabViewFactory.badgeId) ?: return

        badgeText.isVisible = count > 0
        badgeText.text = if (count > 99) "99+" else count.toString()

        // A count of zero or less hides the badge, and 150 shows as "99+". Single digits get 5dp
        // side padding and longer text gets 3dp: 7 uses 5dp, while 12 and "99+" use 3dp.
        if (count < 10) {
            badgeText.setPadding(
                5.dp.roundToInt(), 1.dp.roundToInt(), 5.dp.roundToInt(), 1.dp.roundToInt()
            )
        } else {
            badgeText.setPadding(
                3.dp.roundToInt(), 1.dp.roundToInt(), 3.dp.roundToInt(), 1.dp.roundToInt()
            )
        }
    }

    fun setCheckedPosition(position: Int) {
        val item = items[position]
        // Nothing is sent when the item equals the current selection. A tab click, by contrast,
        // always notifies. An out-of-range position throws from items[position].
        if (selectedItem != item) {
            notifyItemSelected(item, position)
        }
    }

    fun setNewData(list: List<QuickTextStyle>?) {
        removeAllViews()
        // Cleared so that the first notification below has no previous tab to restyle.
        selectedItem = null
        items = list ?: emptyList()

        val inflater = LayoutInflater.from(context)

        items.forEachIndexed { index, item ->
            addView(tabViewFactory.createItemView(inflater, this, item, index).also {
                it.setOnClickListener { notifyItemSelected(item, index) }
            })
        }

        if (items.isNotEmpty()) {
            // The first tab is selected through the normal listener path, so external listeners
            // that were already added are told about it.
            notifyItemSelected(items.first(), 0)
        }

        if (badgeCounts.size() > 0) {
            // Stored counts survive rebuilds. updateBadge skips positions past the new tab count,
            // but their counts stay stored.
            repeat(badgeCounts.size()) {
                updateBadge(badgeCounts.keyAt(it), badgeCounts.valueAt(it))
            }
        }
    }

    private inner class DefaultSelectionListener : OnItemSelectedListener {
        override fun onItemSelected(parentView: BottomNavigationView, checkedItem: QuickTextStyle, position: Int) {
            // The previous tab is unchecked first and then the new one is checked. A previous item
            // that is no longer in items has no view and is skipped.
            val preItem = selectedItem
            if (preItem != null) {
                getItemView(preItem)?.let { preView ->
                    tabViewFactory.updateItemView(preItem, preView, false)
                }
            }

            selectedItem = checkedItem

            getItemView(checkedItem)?.let { checkedView ->
                tabViewFactory.updateItemView(checkedItem, checkedView, true)
            }
        }
    }

    class TabViewFactory {
        /**
         * Both ids are created once per factory and shared by every tab it builds, so an id lookup
         * inside a tab finds that tab's own label or badge.
         */
        private val textId = View.generateViewId()
        val badgeId = View.generateViewId()

        fun createItemView(
            layoutInflater: LayoutInflater,
            parentView: BottomNavigationView,
            item: QuickTextStyle,
            position: Int
        ): View {
            // Zero width with weight 1 gives every tab an equal share of the bar.
            val itemViewParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                gravity = Gravity.CENTER
            }
            val context = parentView.context

            val textView = TextView(context).apply {
                id = textId
                gravity = Gravity.CENTER
                text = item.text
                compoundDrawablePadding = item.radius
            }

            // Every tab starts unchecked. findViewById also matches the view itself, so passing
            // the bare TextView works here.
            updateItemView(item, textView, false)

            val badgeView = TextView(context).apply {
                id = badgeId
                isVisible = false
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(getColor(context, R.color.color_ff3e33))
                }
                textSize = 10f
                text = "1"
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setPadding(3.dp.roundToInt(), 1.dp.roundToInt(), 3.dp.roundToInt(), 1.dp.roundToInt())
            }

            val rootView = FrameLayout(context).apply {
                layoutParams = itemViewParams
                addView(
                    textView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                )

                addView(
                    badgeView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.TOP or Gravity.END
                        // Keeps the badge 2dp below the tab's top edge and 28dp in from its end
                        // edge.
                        setMargins(0, 2.dp.toInt(), 28.dp.toInt(), 0)
                    }
                )
            }
            return rootView
        }

        /**
         * The unchecked state takes its text size from lineSpacing, its colour from paddingTop and
         * its top drawable resource from paddingBottom. The checked state uses textSize,
         * paddingLeft and paddingRight instead.
         */
        fun updateItemView(item: QuickTextStyle, view: View, isChecked: Boolean) {
            AppLogger.debug("set $item  view=$view isChecked=$isChecked")
            val textView = view.findViewById<TextView?>(textId) ?: return
            if (isChecked.not()) {
                textView.setTextSize(item.lineSpacing.toFloat())
                textView.setTextColor(item.paddingTop)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.paddingBottom, 0, 0)
            } else {
                textView.setTextSize(item.textSize.toFloat())
                textView.setTextColor(item.paddingLeft)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.paddingRight, 0, 0)
            }
        }
    }
}
