/*
 * Base class for per-type item delegates, whose callbacks take a row's holder and item in the same
 * roles as RecyclerView.Adapter's own.
 */
package multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

abstract class ItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder> {

    /**
     * [RecyclerView.Adapter.onCreateViewHolder]
     */
    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    /**
     * [RecyclerView.Adapter.onBindViewHolder]
     */
    abstract fun onBindViewHolder(holder: VH, item: T)
    /**
     * Payloads are ignored by default, so every bind runs the full onBindViewHolder.
     */
    open fun bind(holder: VH, item: T, payloads: List<Any>) {
        onBindViewHolder(holder, item)
    }

    /**
     * Defaults to NO_ID, so items carry no stable id unless overridden.
     */
    open fun getItemId(item: T): Long = RecyclerView.NO_ID

    open fun onViewRecycled(holder: VH) {}

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    fun onAttachedToAdapter(adapter: MultiTypeAdapter) {

    }

}
