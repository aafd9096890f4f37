/*
 * Callback for a click on a whole list item, with its adapter.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun interface OnItemClickListener {
    fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
}
