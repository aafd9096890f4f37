/*
 * Reports a settable number of positions, while every created holder wraps the one binding given
 * to the constructor; nothing is bound per position.
 */
package app.chat.quicktext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CountBindingAdapter<VB : ViewBinding>(val binding: VB, private var itemCount: Int) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(binding, binding.root)
    }

    fun setItemCount(count: Int) {
        itemCount = count
        // Makes RecyclerView rebind every position after the count changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
    }

}
