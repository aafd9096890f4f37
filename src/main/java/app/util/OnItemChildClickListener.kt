package app.util

import android.view.View
import s7.BaseQuickAdapter

interface OnItemChildClickListener {
    /**
     * position is the index of the row whose child view was clicked.
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
