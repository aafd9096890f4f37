/*
 * Switches a FrameLayout between its content and a loading, empty or error panel. Each panel is
 * inflated on first use, added as a child and given a generated id. Every child whose id is not
 * one of those three counts as content. Each show call does nothing if the layout is already in
 * that status; otherwise it hides the current status's views through hideStatus, shows its own and
 * records the new status. The loadingGravity attribute, centre by default, positions each panel's
 * content.
 */
package com.lanmetor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.use
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.solrolia.app.R
import com.solrolia.app.R.styleable
import logging.AppLogger

class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class Status {
        Loading, Content, Empty, Error
    }

    /**
     * Starts as Content, so a first showContent does nothing and content children keep the
     * visibility set in XML.
     */
    var status: Status = Status.Content
        private set

    private var gravity: Int = Gravity.CENTER

    private val loadingId = View.generateViewId()
    private val emptyId = View.generateViewId()
    private val errorId = View.generateViewId()

    init {
        context.obtainStyledAttributes(attrs, styleable.LoadingLayout).use {
            gravity = it.getInt(styleable.LoadingLayout_loadingGravity, gravity)
        }
    }

    /**
     * Read at click time, so it can be set before or after the error panel is created.
     */
    var onRetryListener: OnClickListener? = null

    /**
     * The cast requires the layoutParams of llLoadingContent to be FrameLayout.LayoutParams;
     * gravity then positions the loading content inside the panel.
     */
    private val layoutLoading by lazy {
        inflateView(R.layout.layout_loading, loadingId).apply {
            (findViewById<View>(R.id.llLoadingContent).layoutParams as FrameLayout.LayoutParams).gravity = gravity
        }
    }

    private val layoutEmpty by lazy {
        // The cast requires the panel's root to be a LinearLayoutCompat, whose gravity aligns its
        // children.
        inflateView(R.layout.layout_empty, emptyId).apply {
            (this as LinearLayoutCompat).gravity = this@LoadingLayout.gravity
        }
    }

    private val layoutError by lazy {
        inflateView(R.layout.layout_error, errorId).apply {
            // The whole error panel is clickable and passes the click on to onRetryListener.
            setOnClickListener {
                onRetryListener?.onClick(it)
            }
            (this as LinearLayoutCompat).gravity = this@LoadingLayout.gravity
        }
    }

    /**
     * Inflating with attachToRoot false keeps the XML layout params for this parent. Replacing the
     * id lets isContentView exclude the panel, and addView appends it last, so it is drawn over
     * the content.
     */
    fun inflateView(layoutRes: Int, id: Int): View {
        return LayoutInflater.from(context)
            .inflate(layoutRes, this, false)
            .also {
                it.id = id
                addView(it)
            }
    }

    fun showContent() {
        if (status != Status.Content) {
            AppLogger.log("showContent")
            hideStatus(status)
            setContentViewsVisible(true)
            status = Status.Content
        }
    }

    fun showEmpty(message: String?) {
        if (status != Status.Empty) {
            AppLogger.log("showEmpty")
            hideStatus(status)
            layoutEmpty.isVisible = true
            // A null or empty message keeps the text already shown; a new message while already
            // Empty is ignored.
            if (!message.isNullOrEmpty()) {
                layoutEmpty.findViewById<TextView>(R.id.tvMsg).text = message
            }
            status = Status.Empty
        }
    }

    fun showError(message: String?) {
        AppLogger.log("showError")
        if (status != Status.Error) {
            hideStatus(status)
            if (!message.isNullOrEmpty()) {
                layoutError.findViewById<TextView>(R.id.tvRetry).text = message
            }
            layoutError.isVisible = true
            status = Status.Error
        }
    }

    private fun setContentViewsVisible(visible: Boolean) {
        forEach {
            if (it.isContentView()) {
                AppLogger.log("set $it $visible")
                it.isVisible = visible
            }
        }
    }

    /**
     * Hides only the views of the given status, except that Loading also hides the content
     * children.
     */
    fun hideStatus(status: Status) {
        when (status) {
            Status.Loading -> {
                setContentViewsVisible(false)
                layoutLoading.isVisible = false
            }
            Status.Empty -> {
                layoutEmpty.isVisible = false
            }
            Status.Error -> {
                layoutError.isVisible = false
            }
            Status.Content -> {
                setContentViewsVisible(false)
            }
        }
    }


    /**
     * Generated ids are positive, so content children with no id still count as content.
     */
    fun View.isContentView(): Boolean {
        return id != loadingId && id != emptyId && id != errorId
    }
}
