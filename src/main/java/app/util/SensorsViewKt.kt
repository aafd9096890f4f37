/*
 * Attaches analytics metadata to views and fragments for the Sensors Data SDK. A view's properties
 * live as a JSONObject under the view tag `R.id.sensors_analytics_tag_view_properties`. The
 * setters edit that object when it exists, and otherwise register a new one through
 * `setViewProperties`. `setViewTitle` goes through `mergeViewProperties`, which can also copy
 * properties onto a ViewGroup's children.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.solrolia.app.R
import org.json.JSONObject

/**
 * Returns null unless the fragment's runtime class carries a `SensorsDataFragmentTitle`
 * annotation.
 */
fun Fragment.getFragmentTitle(): String? {
    return if (this::class.java.isAnnotationPresent(SensorsDataFragmentTitle::class.java)) {
        val annotation = this::class.java.getAnnotation(SensorsDataFragmentTitle::class.java)
        annotation?.title
    } else {
        null
    }
}

fun View.ignoreSensors(){
    SensorsDataAPI.sharedInstance().ignoreView(this)
}

/**
 * A null title removes `$element_content` from the existing tag object. The edited object is then
 * handed back to `setViewProperties`.
 */
fun View.setElementContent(title:String?) {
    (getTag(R.id.sensors_analytics_tag_view_properties) as? JSONObject)?.apply {
        if (title != null) {
            put("\$element_content", title)
        } else {
            remove("\$element_content")
        }
        SensorsDataAPI.sharedInstance()
            .setViewProperties(this@setElementContent, this)
    }?: kotlin.run {
        val json = JSONObject().apply {
            if (title != null) {
                put("\$element_content", title)
            } else {
                remove("\$element_content")
            }
        }
        SensorsDataAPI.sharedInstance().setViewProperties(this, json)
    }
}

fun View.setViewTitle(title:String,isSubTree:Boolean = false) {
    val json = JSONObject()
    json.put("\$title", title)
    mergeViewProperties(json,isSubTree)
}

fun View.setExtraInfo(extraInfo:String?) {
    (getTag(R.id.sensors_analytics_tag_view_properties) as? JSONObject)?.apply {
        if (extraInfo != null) {
            put("extra_info", extraInfo)
        } else {
            remove("extra_info")
        }
        SensorsDataAPI.sharedInstance()
            .setViewProperties(this@setExtraInfo, this)
    }?: kotlin.run {
        val json = JSONObject().apply {
            if (extraInfo != null) {
                put("extra_info", extraInfo)
            } else {
                remove("extra_info")
            }
        }
        SensorsDataAPI.sharedInstance().setViewProperties(this, json)
    }
}

/**
 * An existing tag object is changed in place and is not registered again. Without a tag,
 * `propertiesJson` itself is registered as the view's properties.
 */
fun View.mergeViewProperties(propertiesJson: JSONObject,isSubTree:Boolean = false) {
    val viewProperties = getTag(R.id.sensors_analytics_tag_view_properties) as? JSONObject
    if (viewProperties != null) {
        val keys = propertiesJson.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            viewProperties.put(key, propertiesJson[key])
        }
    } else {
        SensorsDataAPI.sharedInstance().setViewProperties(this, propertiesJson)
    }
    // Only direct children receive the properties. Each child call passes false, so grandchildren
    // are not visited.
    if (isSubTree && this is ViewGroup) {
        val vg = this
        val size = vg.childCount
        if (size == 0) {
            return
        }
        var i = 0
        while (i < size) {
            val child = vg.getChildAt(i)
            child.mergeViewProperties(propertiesJson, false)
            i++
        }
    }
}
