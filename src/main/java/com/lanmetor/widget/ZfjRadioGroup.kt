/*
 * Treats a LinearLayout's children as a single-choice group, styling the checked child and the
 * rest from colours, a corner radius and a checked id read from XML. After inflation every child
 * is styled and gets a click handler. A click, or a call to setChecked, records the new checked
 * view and id, restyles the children and reports the new and previous view to
 * onCheckedChangeListener. Checked state lives in both checkedView and checkedId, and applyStyles
 * treats a child as checked if it matches either one.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R

class ZfjRadioGroup : LinearLayout {
    /**
     * The colour fields stay 0, fully transparent, when their attribute is absent.
     */
    private var checkedBackgroundColor = 0

    private var uncheckedBackgroundColor = 0

    private var cornerRadius = 0

    private var uncheckedTextColor = 0

    private var checkedTextColor = 0

    /**
     * 0 means no id; a non-zero id from XML lets applyStyles find the checked child before any
     * click.
     */
    private var checkedId = 0

    private var useBackgroundTint = true

    private var checkedView: View? = null

    var onCheckedChangeListener: ((view: View?, previous: View?) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZfjRadioGroup)
            // Only the state list's default colour is kept, so per-state colours in the attribute
            // are not used.
            checkedBackgroundColor =
                typedArray.getColorStateList(R.styleable.ZfjRadioGroup_checkedBackgroundColor)?.defaultColor
                    ?: checkedBackgroundColor
            uncheckedBackgroundColor =
                typedArray.getColorStateList(R.styleable.ZfjRadioGroup_uncheckedBackgroundColor)?.defaultColor
                    ?: uncheckedBackgroundColor
            cornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.ZfjRadioGroup_backgroundCornerRadius, 0)
            uncheckedTextColor =
                typedArray.getColorStateList(R.styleable.ZfjRadioGroup_uncheckedTextColor)?.defaultColor
                    ?: uncheckedTextColor
            checkedTextColor =
                typedArray.getColorStateList(R.styleable.ZfjRadioGroup_checkedTextColor)?.defaultColor
                    ?: checkedTextColor
            checkedId = typedArray.getResourceId(R.styleable.ZfjRadioGroup_checkedId, 0)
            useBackgroundTint =
                typedArray.getBoolean(
                    R.styleable.ZfjRadioGroup_useBackgroundTint,
                    useBackgroundTint
                )
            typedArray.recycle()
        }
    }

    /**
     * count is the child count captured in onFinishInflate.
     */
    private fun onItemClick(count: Int, view: View) {
        setChecked(view, count)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setChecked(view: View?, count: Int = childCount) {
        // Choosing the already checked view does nothing: no restyle and no listener call.
        if (checkedView != view) {
            val before = checkedView
            // A null view, or one without an id, stores 0, so only the view reference marks the
            // checked child.
            checkedId = view?.id?.takeIf { it != View.NO_ID } ?: 0
            checkedView = view
            applyStyles(count)
            onCheckedChangeListener?.invoke(checkedView, before)
        }
    }

    /**
     * Styles the first count children. A match by id adopts that child as checkedView, so an id
     * given in XML turns into a view reference on the first pass.
     */
    fun applyStyles(count: Int) {
        repeat(count) { index ->
            val child = getChildAt(index)
            val checked = child === checkedView || (checkedId != 0 && child.id == checkedId)
            if (checked) checkedView = child
            if (child is TextView) {
                child.setTextColor(if (checked) checkedTextColor else uncheckedTextColor)
            }
            // A ZfjRadioItem is not a TextView, so its inner text view is coloured here, and its
            // indicator keeps its space but is hidden when unchecked.
            when (child) {
                is ZfjTextView -> {
                    child.mediumBold = checked
                }

                is ZfjRadioItem -> {
                    child.textView.setTextColor(if (checked) checkedTextColor else uncheckedTextColor)
                    child.textView.mediumBold = checked
                    child.indicatorView.isInvisible = !checked
                }
            }
            if (useBackgroundTint) {
                // An existing GradientDrawable background is reused; any other kind of background
                // is replaced by a new one.
                val gradientDrawable = child.background as? GradientDrawable ?: GradientDrawable()
                gradientDrawable.setColor(if (checked) checkedBackgroundColor else uncheckedBackgroundColor)
                gradientDrawable.cornerRadius = cornerRadius.toFloat()
                child.background = gradientDrawable
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val count = childCount
        applyStyles(count)
        // count is captured once, so children added after inflation get no click handler and are
        // skipped when styling after a click.
        repeat(count) { index ->
            getChildAt(index).setOnClickListener { onItemClick(count, it) }
        }
    }

}
