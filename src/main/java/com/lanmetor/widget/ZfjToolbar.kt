/*
 * A custom ViewGroup toolbar: a centred title, an optional centred subtitle beneath it, an
 * optional back icon at the left, and any other children aligned to the right edge. The
 * constructor reads styled attributes, adds the built-in children and reserves status-bar height
 * as top padding. A window insets callback later replaces that padding with the real system-bar
 * top and zeroes that inset for the views below. onMeasure fixes the height at 48dp plus the top
 * padding, and onLayout then places children according to showBack and subtitle.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.solrolia.app.R
import com.solrolia.app.R.styleable
import density.DensityUtil
import logging.AppLogger
import app.util.ScreenUtils
import app.util.applyStyle
import app.util.WindowInsetsDelegate
import app.util.getActivity

class ZfjToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Height of the content area below the top padding, and also the width and height of the back
     * icon.
     */
    private val minHeight = DensityUtil.dpToPx(48).toInt()
    private var showBack = true
    private var applyTopInset = true
    private val ivBack: IconView by lazy {
        IconView(context).apply {
            setIconSize(DensityUtil.dpToPx(22).toInt())
            setTint(Color.BLACK)
            setIcon(R.string.blt_zuojiantou)
            contentDescription = context.getString(R.string.back)
            // If getActivity returns null, a click does nothing.
            setOnClickListener {
                context.getActivity()?.onBackPressed()
            }
            layoutParams = MarginLayoutParams(this@ZfjToolbar.minHeight, this@ZfjToolbar.minHeight)
        }
    }
    private val titleView: ZfjTextView = ZfjTextView(context).apply {
        textSize = 17f
        mediumBold = true
        setTextColor(ContextCompat.getColor(context, R.color.black_333333))
        layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
    /**
     * Created on first use, and attached as a child only while the subtitle is not blank.
     */
    private val subtitleView: ZfjTextView by lazy {
        ZfjTextView(context).apply {
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.grey_999999))
            layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
    private var title: String? = null
    private var subtitle: String? = null

    init {
        var background: Drawable?
        var elevation: Float
        var titleTextColor: Int
        val defaultColor = ContextCompat.getColor(context!!, R.color.black_333333)
        context.obtainStyledAttributes(attrs, styleable.ZfjToolbar).run {
            // Values are read by index from the ZfjToolbar styleable array; title and subtitle are
            // null when their attributes are absent.
            title = getString(6)
            subtitle = getString(4)
            showBack = getBoolean(3, showBack)
            applyTopInset = getBoolean(1, true)
            titleTextColor = getColor(5, defaultColor)
            background = getDrawable(0)
            // -1 means the attribute is absent. For example, with no attribute, elevation becomes
            // -1f and setElevation below falls back to dpToPx(1).
            elevation = getDimensionPixelSize(2, -1).toFloat()
            // Must come after the last read from the typed array.
            recycle()
        }
        if (background != null) {
            setBackground(background)
        } else {
            setBackgroundColor(Color.WHITE)
        }
        setElevation(if (elevation < 0) DensityUtil.dpToPx(1) else elevation)
        ivBack.setTint(titleTextColor)
        titleView.setTextColor(titleTextColor)
        titleView.text = title
        addView(titleView)
        if (!subtitle.isNullOrBlank()) {
            subtitleView.text = subtitle
            addView(subtitleView)
        }
        // The order of children does not matter for layout, because onLayout finds the title,
        // subtitle and icon by reference.
        if (showBack) addView(ivBack)
        val statusBarHeight = ScreenUtils.statusBarHeight
        // Uses ScreenUtils.statusBarHeight so that measurement before any insets arrive already
        // reserves space for the status bar.
        if (applyTopInset) setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        applyStyle { view, insets ->
            if (applyTopInset) {
                val types: Int = WindowInsetsCompat.Type.systemBars()
                val systemBars: Insets = insets.getInsets(types)
                setPadding(
                    getPaddingLeft(),
                    systemBars.top,
                    getPaddingRight(),
                    getPaddingBottom()
                )
                val replacedInset = Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
                WindowInsetsDelegate.Builder(insets).setInsets(types, replacedInset).build()
            } else {
                insets
            }
        }
    }

    fun setSubtitle(subtitle: String) {
        // Returns early on an equal string so the subtitle view is not re-added.
        if (this.subtitle == subtitle) return
        this.subtitle = subtitle
        // Adds the view only when it is detached and removes it only when it is attached, so it is
        // never a child twice. A blank subtitle leaves the old text on the detached view.
        if (!subtitle.isBlank() && subtitleView.parent == null) {
            addView(subtitleView)
        } else if (subtitle.isBlank() && subtitleView.parent != null) {
            removeView(subtitleView)
        }
        if (!subtitle.isBlank()) {
            subtitleView.text = subtitle
        }
    }

    fun setTitle(title: String) {
        // Updates only the view text; the title field is read only during construction.
        titleView.text = title
    }

    /**
     * MarginLayoutParams is required because measureChildWithMargins reads margins and onLayout
     * casts the other children's params to MarginLayoutParams.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingTop = paddingTop
        if (showBack) {
            // The back icon sits at x=0 just below the padding, at its measured size, which is the
            // square set by minHeight.
            ivBack.layout(0, paddingTop, ivBack.measuredWidth, paddingTop + ivBack.measuredHeight)
            AppLogger.log(ivBack.toString() + " layout(" + ivBack.left + "," + ivBack.top + "," + ivBack.right + "," + ivBack.bottom + ")")
        }
        // Uses the subtitle field, which setSubtitle and init keep in step with whether
        // subtitleView is attached.
        if (subtitle.isNullOrBlank()) {
            layoutTitleOnly()
        } else {
            layoutTitleAndSubtitle()
        }
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Skips every child that was already placed: always the title, the subtitle while it
            // is shown, and the back icon while showBack is true.
            if (child === titleView) continue
            if ((subtitle.isNullOrBlank() || child !== subtitleView)
                && (!showBack || child !== ivBack)) {
                val layoutParams = child.layoutParams as MarginLayoutParams
                // Aligns the child to the right edge less marginEnd and centres it below the
                // padding. For example, width 1080, marginEnd 0 and child 144x144 give left 936;
                // height 207 and paddingTop 63 give top (207-63-144)/2+63 = 63.
                val childLeft = (measuredWidth
                        - layoutParams.marginEnd
                        - child.measuredWidth)
                val childTop = (measuredHeight - paddingTop
                        - child.measuredHeight) / 2 + paddingTop
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )
            }
        }
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height.
     * This method is invoked by [.measure] and should be overridden by
     * subclasses to provide accurate and efficient measurement of their contents.
     *
     *
     * **CONTRACT:** When overriding this method, you *must* call
     * [.setMeasuredDimension] to store the measured width and height of this
     * view. Failure to do so will trigger an `IllegalStateException`, thrown by
     * [.measure]. Calling the superclass' [.onMeasure] is a valid use.</p>
     *
     *
     * The base class implementation of measure defaults to the background size,
     * unless a larger size is allowed by the MeasureSpec. Subclasses should
     * override [.onMeasure] to provide better measurements of their content.</p>
     *
     *
     * If this method is overridden, it is the subclass's responsibility to make sure the measured
     * height and width are at least the view's minimum height and width ([.getSuggestedMinimumHeight] and
     * [.getSuggestedMinimumWidth]).
     *
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
     * The requirements are encoded with
     * [android.view.View.MeasureSpec].
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     * The requirements are encoded with
     * [android.view.View.MeasureSpec].
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the size from the width spec whatever its mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, minHeight 144 plus paddingTop 63 gives 207.
        val desiredHeight = minHeight + paddingTop
        val measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val measureHeight = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Every child is measured against the full exact box, so WRAP_CONTENT children are
            // capped at that size.
            measureChildWithMargins(child, measureWidth, 0, measureHeight, 0)
            AppLogger
                .log(child.toString() + " measuredWidth=" + child.getMeasuredWidth() + " measuredWidth=" + child.getMeasuredHeight())
        }
        setMeasuredDimension(width, desiredHeight)
    }

    private fun layoutTitleAndSubtitle() {
        val titleHeight = titleView.measuredHeight
        val subtitleHeight = subtitleView.measuredHeight
        // Centres the title and subtitle as one block below the padding. For example, height 207,
        // padding 63, title 60 and subtitle 40 give top 63+(207-163)/2 = 85, and the subtitle
        // starts at 145.
        val top =
            paddingTop + (measuredHeight - (paddingTop + titleHeight + subtitleHeight)) / 2
        // Centred across the full width, without regard to the back icon.
        val titleLeft = (measuredWidth - titleView.measuredWidth) / 2
        titleView.layout(
            titleLeft,
            top,
            titleLeft + titleView.measuredWidth,
            top + titleView.measuredHeight
        )
        AppLogger.log(titleView.toString() + " layout("
                + titleView.left + "," + titleView.top + "," + titleView.right + "," + titleView.bottom + ")"
        )
        val subtitleTop = top + titleHeight
        val subtitleLeft = (measuredWidth - subtitleView.measuredWidth) / 2
        subtitleView.layout(
            subtitleLeft,
            subtitleTop,
            subtitleLeft + subtitleView.measuredWidth,
            subtitleTop + subtitleView.measuredHeight
        )
        AppLogger.log(subtitleView.toString() + " layout("
                + subtitleView.left + "," + subtitleView.top + "," + subtitleView.right + "," + subtitleView.bottom + ")"
        )
    }

    private fun layoutTitleOnly() {
        val titleLeft = (measuredWidth - titleView.measuredWidth) / 2
        // For example, height 207, padding 63 and title 60 give 63+(144-60)/2 = 105.
        val titleTop =
            paddingTop + (measuredHeight - paddingTop - titleView.measuredHeight) / 2
        titleView.layout(
            titleLeft,
            titleTop,
            titleLeft + titleView.measuredWidth,
            titleTop + titleView.measuredHeight
        )
        AppLogger.log(titleView.toString() + " layout("
                + titleView.left + "," + titleView.top + "," + titleView.right + "," + titleView.bottom + ")"
        )
    }
}
