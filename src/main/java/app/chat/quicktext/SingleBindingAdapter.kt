/*
 * Shows exactly one position backed by the binding passed in; onCreateViewHolder wraps that
 * binding's root, and onBindViewHolder has nothing to fill in.
 */
package app.chat.quicktext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SingleBindingAdapter<VB : ViewBinding>(val binding: VB) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
    }

    override fun getItemCount(): Int = 1

}
