/*
 * Keeps a view binding next to its item view; the one-argument constructor uses the binding's root
 * as that view.
 */
package app.chat.quicktext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val binding: VB, view: View) : RecyclerView.ViewHolder(view) {
    constructor(binding: VB) : this(binding, binding.root)
}
