/*
 * Wraps WindowInsetsCompat together with the view it was dispatched to, so IME insets can be read
 * on setups below API 30. setInsetsListener installs a listener that receives a delegate. After
 * that listener returns, dispatchInsets stores the result's IME insets as a view tag when the API
 * 30 check fails. On those setups getInsets splits the type mask into single bits; for the IME bit
 * it looks up that tag on the nearest ancestor, and otherwise it falls back to the wrapped insets.
 * Builder copies a delegate's insets, overrides chosen types and builds a new delegate for the
 * same view.
 */
package app.util

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.solrolia.app.R

class WindowInsetsDelegate(val impl: WindowInsetsCompat, val view: View) {

    fun getInsets(type: Int): Insets {
        // When both target and device SDK are 30 or higher, the wrapped insets are used directly.
        return if (checkApi30(view.context)) {
            impl.getInsets(type)
        } else {
            getInsetsForTypes(type, false)
        }
    }


    private fun getInsetsForTypes(typeMask: Int, ignoreVisibility: Boolean): Insets {
        var result = Insets.NONE
        // Checks bit positions 0 through 8 one at a time. For example, mask 0b101 looks up type 1
        // and type 4 separately and keeps the larger value on each side.
        for (index in 0..8) {
            val insetsType = typeMask and (1 shl index)
            if (insetsType != 0) {
                result = Insets.max(result, getInsetsForType2(insetsType, ignoreVisibility))
            }
        }
        return result
    }

    private fun getInsetsForType2(type: Int, ignoreVisibility: Boolean): Insets {
        // Only IME lookups that respect visibility try the tag. A missing tag, or any other type,
        // reads from the wrapped insets.
        return getImeTagId(type, ignoreVisibility)?.let { findTaggedInsets(it) } ?: getInsetsFromImpl(type, ignoreVisibility)
    }

    // Looks up insets stored as a tag on the nearest ancestor view
    private fun findTaggedInsets(tagId: Int): Insets? {
        var parent = view.parent
        // The walk starts at the parent, so a tag on this view itself is not read. It stops at the
        // first parent that is not a View.
        while (parent is View) {
            val tagged = parent.getTag(tagId)
            if (tagged is Insets) {
                return tagged
            }
            parent = parent.parent
        }
        return null
    }

    private fun getInsetsFromImpl(type: Int, ignoreVisibility: Boolean): Insets {
        return if (!ignoreVisibility) impl.getInsets(type) else impl.getInsetsIgnoringVisibility(type)
    }

    private fun getImeTagId(type: Int, ignoreVisibility: Boolean): Int? {
        return if (type == WindowInsetsCompat.Type.ime() && !ignoreVisibility)
            R.id.windowInsetsIme
        else
            null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsDelegate) return false
        // Equality and hash use only the wrapped insets; the view is ignored.
        return impl == other.impl
    }

    override fun hashCode(): Int {
        return impl.hashCode()
    }


    companion object {

        fun setInsetsListener(v: View, listener: WindowInsetsListener?) {
            if (listener == null) {
                // Passing null removes any listener set on the view.
                ViewCompat.setOnApplyWindowInsetsListener(v, null)
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                    dispatchInsets(listener, view, insets)
                }
            }
        }


        private fun dispatchInsets(listener: WindowInsetsListener, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val result = listener.onApplyWindowInsets(view, toWindowInsetsDelegate(view, insets))
            val impl = toWindowInsetsCompat(result)
            // The tag holds the listener's result, so later lookups from descendants find the IME
            // insets as the listener returned them.
            impl.setImeTag(view)
            return impl
        }

        fun toWindowInsetsCompat(delegate: WindowInsetsDelegate): WindowInsetsCompat {
            return delegate.impl
        }

        fun toWindowInsetsDelegate(view: View, windowInsets: WindowInsetsCompat): WindowInsetsDelegate {
            return WindowInsetsDelegate(windowInsets, view)
        }

        // Before API 30 the IME insets are kept as a view tag for descendants
        private fun WindowInsetsCompat.setImeTag(view: View) {
            val context = view.context
            if (checkApi30(context)) {
                return
            }
            val insets = getInsets(WindowInsetsCompat.Type.ime())
            view.setTag(R.id.windowInsetsIme, insets)
        }

        private fun checkApi30(context: Context): Boolean {
            // Both the app's target SDK and the running device must be at API 30 or higher;
            // otherwise the tag path is used.
            return context.applicationInfo.targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30
        }
    }

    class Builder {

        private val view: View
        private val impl: WindowInsetsCompat.Builder

        constructor(windowInsetsDelegate: WindowInsetsDelegate) {
            view = windowInsetsDelegate.view
            // Builds from a copy of the delegate's insets, so setInsets leaves the source delegate
            // unchanged.
            impl = WindowInsetsCompat.Builder(windowInsetsDelegate.impl)
        }

        fun setInsets(type: Int, insets: Insets): Builder {
            impl.setInsets(type, insets)
            return this
        }

        fun build(): WindowInsetsDelegate {
            val insets = impl.build()
            // The new delegate keeps the source delegate's view.
            return WindowInsetsDelegate(insets, view)
        }
    }
}
