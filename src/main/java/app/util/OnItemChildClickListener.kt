/*
 * Callback for a click on a view inside a list item.
 */
package app.util

import android.view.View
import com.drakeet.multitype.ItemViewDelegate

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: ItemViewDelegate<*, *>, view: View, position: Int)
}
