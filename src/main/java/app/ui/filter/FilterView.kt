/*
 * Stores filter state as view tags on a ZfjFilterView and reads it back from any descendant view.
 * The lookups walk up the parent chain to the nearest ZfjFilterView ancestor and stop with null
 * once the parent is no longer a ViewParent. Default params are kept as one mutable map that is
 * merged into, read and trimmed in place.
 */
package app.ui.filter

import android.view.View
import android.view.ViewParent

import com.solrolia.app.R
import com.lanmetor.widget.ZfjFilterView

import app.chat.quicktext.FilterActionListener

fun ZfjFilterView.setDefaultParams(params: Map<String, Any>) {
    // An existing mutable map is reused; if the tag is absent or not a mutable map, a new one is
    // stored, and entries with the same key are overwritten.
    setTag(R.id.filterDefaultParams, (getTag(R.id.filterDefaultParams) as? MutableMap<String, Any> ?: mutableMapOf()).apply {
        putAll(params)
    })
}

fun View.getFilterCallbacks(): FilterActionListener? {
    return findFilterView(this)?.getTag(R.id.filterCallbacks) as? FilterActionListener
}

fun View.getSensorTitle(): String? {
    var parent = parent
    while (parent is ViewParent) {
        if (parent is ZfjFilterView) return parent.getTag(R.id.filterSensorTitle) as? String
        parent = parent.parent
    }
    return null
}

private fun findFilterView(view: View): ZfjFilterView? {
    var parent = view.parent
    while (parent is ViewParent) {
        if (parent is ZfjFilterView) return parent
        parent = parent.parent
    }
    return null
}

fun View.getDefaultParams(): Map<String, Any> {
    // This returns the stored map itself, so later set or remove calls show through it; if there
    // is no ancestor or no map, it returns an empty map.
    return findFilterView(this)?.getTag(R.id.filterDefaultParams) as? Map<String, Any> ?: emptyMap()
}

fun View.removeDefaultParams(keys: Array<out String>) {
    (findFilterView(this)?.getTag(R.id.filterDefaultParams) as? MutableMap<String, Any?>)?.apply {
        keys.forEach {
            remove(it)
        }
    }
}

fun ZfjFilterView.setFilterCallbacks(filterCallbacks: FilterActionListener) = setTag(R.id.filterCallbacks, filterCallbacks)

fun ZfjFilterView.setSensorTitle(s: String?) = setTag(R.id.filterSensorTitle, s)
