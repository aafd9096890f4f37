/*
 * Detects the soft keyboard opening, closing and resizing by comparing two invisible popup windows
 * over the host activity. One popup resizes with the keyboard and the other does not, so the gap
 * between their visible bottoms is the keyboard height. Each global layout of the resizing popup
 * recomputes that gap. The keyboardShown flag and lastKeyboardHeight turn the gap into shown,
 * height-changed or hidden callbacks. release closes everything and runs on ON_DESTROY once the
 * helper is added as a lifecycle observer.
 */
package com.elvalio.baseui.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.abs

/**
 * The context must be an Activity, otherwise the popups are never shown over a window.
 */
class SoftKeyboardHelper(context: Context): ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    // Two zero-width popups over the whole height: the first resizes for the keyboard, the second
    // does not.
    private val keyboardListenerPopup = PopupWindow(View(context), 0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }
    private val fullScreenPopup = PopupWindow(View(context), 0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    private val keyboardFrame = Rect()
    private val fullScreenFrame = Rect()
    private var keyboardShown = false
    /**
     * Read once at construction; a quarter of it is the threshold for treating the gap as an
     * opened keyboard.
     */
    private var screenHeight = context.resources.displayMetrics.heightPixels
    private var lastKeyboardHeight = 0

    /**
     * While null, the shown flag and last height still update but nothing is notified.
     */
    private var listener: OnKeyboardChangeListener? = null

    init {
        keyboardListenerPopup.contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // The popups are shown over the activity's window once it is attached.
        (context as? Activity)?.window?.decorView?.let { decor ->
            decor.post {
                // showAtLocation needs an attached window token, so the popups are skipped if the
                // decor view is not attached when the posted task runs.
                if (decor.windowToken != null) {
                    keyboardListenerPopup.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0)
                    fullScreenPopup.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
    }

    override fun onGlobalLayout() {
        val keyboardListenerRootView = keyboardListenerPopup.contentView ?: return
        val fullScreenRootView = fullScreenPopup.contentView ?: return
        // Previous bottoms are kept so the first pass, while either frame is still empty, only
        // records the frames and reports nothing.
        val lastKeyboardBottom = keyboardFrame.bottom
        val lastFullBottom = fullScreenFrame.bottom
        keyboardListenerRootView.getWindowVisibleDisplayFrame(keyboardFrame)
        fullScreenRootView.getWindowVisibleDisplayFrame(fullScreenFrame)
        if(lastKeyboardBottom == 0 || lastFullBottom == 0) return
        // Example: a full bottom of 2000 and a resized bottom of 1200 give 800. With a screen
        // height of 2000 the threshold is 500, so 800 counts as shown.
        val keyboardHeight = fullScreenFrame.bottom - keyboardFrame.bottom
        // Once shown, any non-zero gap is reported as a height change. Only an exact zero reports
        // hidden, passing the last non-zero height.
        if(keyboardShown){
            if(keyboardHeight == 0){
                listener?.onKeyboardHidden(lastKeyboardHeight)
                keyboardShown = false
            }else{
                listener?.onKeyboardHeightChanged(keyboardHeight)
                lastKeyboardHeight = keyboardHeight
            }
        }else if(!keyboardShown && abs(keyboardHeight) > screenHeight /4){
            listener?.onKeyboardShown(keyboardHeight)
            lastKeyboardHeight = keyboardHeight
            keyboardShown = true
        }
    }

    /**
     * Both popups are dismissed here, so the helper reports nothing afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release(){
        // Removes the listener from the keyboard popup's view tree and closes both popups.
        keyboardListenerPopup.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        keyboardListenerPopup.dismiss()
        fullScreenPopup.dismiss()
    }

    interface OnKeyboardChangeListener {
        /**
         * 键盘打开的回调
         */
        fun onKeyboardShown(keyboardHeight: Int)
        /**
         * 键盘关闭的回调
         */
        fun onKeyboardHidden(lastKeyboardHeight: Int)
        /**
         * 键盘高度改变的回调
         */
        fun onKeyboardHeightChanged(keyboardHeight: Int)
    }

}
