/*
 * A generic RecyclerView adapter that inflates one ViewBinding per row through the supplied
 * inflate function and passes each row's item to the subclass through bindItem. The item list is
 * either replaced as a whole by replaceData or extended by addItem, and both notify the adapter. A
 * click on a row goes to the item click listener. Child views registered with the extension
 * function go to the child click listener. Both listeners receive the adapter position read at the
 * moment of the click.
 */
package com.lanmetor.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.quicktext.BindingViewHolder
import app.util.OnItemClickListener

abstract class BaseBindingAdapter<Data, Binding : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding
) : RecyclerView.Adapter<BindingViewHolder<Binding>>() {

    /**
     * Read-only from outside, and null counts as empty (getItemCount returns 0). It changes only
     * through addItem and replaceData, so every change is followed by a notification.
     */
    var data: List<Data>? = null
        private set
    private var layoutInflater: LayoutInflater? = null
    fun addItem(data: Data) {
        // Copies the list into a new mutable one instead of changing the list handed to
        // replaceData. For example, 3 items become a new list of 4, followed by
        // notifyItemInserted(3).
        var temp: MutableList<Data>? = this.data?.toMutableList()
        if (temp == null) {
            temp = ArrayList<Data>()
        }
        temp.add(data)
        this.data = temp
        notifyItemInserted(temp.size - 1)
    }

    /**
     * The listener reads bindingAdapterPosition when the view is clicked, not when it is
     * registered, so the position stays correct after later inserts.
     */
    fun RecyclerView.ViewHolder.addOnItemChildChildClickListener(view: View) {
        view.setOnClickListener {
            itemChildClickListener?.onItemClick(this@BaseBindingAdapter, view, bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
        // onBindViewHolder is only called for positions below getItemCount, which is 0 while data
        // is null.
        val data = this.data!![position]
        bindItem(holder, holder.binding, data)
    }

    abstract fun bindItem(holder: BindingViewHolder<Binding>, binding: Binding, data: Data)

    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Binding> {
        // The inflater is created once from the first parent's context and reused for every later
        // holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: Binding = inflate(layoutInflater!!, parent, false)
        return BindingViewHolder(binding).apply {
            // The listener field is read on each click, so calling setItemClickListener after
            // holders exist still takes effect.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(this@BaseBindingAdapter, it, bindingAdapterPosition)
            }
        }
    }

    fun replaceData(data: List<Data>?) {
        this.data = data
        // A full refresh with no diffing; passing null empties the list.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    private var itemChildClickListener: OnItemClickListener? = null

    fun setItemChildClickListener(itemChildClickListener: OnItemClickListener?) {
        this.itemChildClickListener = itemChildClickListener
    }

}
