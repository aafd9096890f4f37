/*
 * Base delegate that locks onCreateViewHolder to build a LayoutInflater from the given context and
 * pass it, with the parent, to createViewHolder, which subclasses implement.
 */
package multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class InflateItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return createViewHolder(LayoutInflater.from(context), parent)
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

}
