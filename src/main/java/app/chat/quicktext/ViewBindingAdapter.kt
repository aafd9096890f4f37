/*
 * Provides a RecyclerView adapter that always shows exactly one row. The row is inflated through
 * the supplied view-binding factory and passed to bindItem for subclasses to fill.
 */
package app.chat.quicktext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingAdapter<VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB):
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindItem(holder, holder.binding)
    }

    abstract fun bindItem(holder: BindingViewHolder<VB>, binding: VB)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to RecyclerView, which needs item views that are not yet
        // attached.
        val binding = inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
