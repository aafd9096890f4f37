/*
 * Renders items of type T in a MultiType list through a view binding: onCreateViewHolder inflates
 * one binding per holder with the constructor's inflate function and hooks the row click, and
 * onBindViewHolder hands that binding and the item to the subclass's bindView. Row clicks and
 * clicks on child views registered through addOnItemChildChildClickListener go to two separate
 * listeners, and each click is also reported to SensorsData. Both listeners are read at click
 * time, so they can be set before or after holders exist.
 */
package app.chat.quicktext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.OnItemChildClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drakeet.multitype.ItemViewBinder

abstract class BaseBindingAdapter<T, Binding : ViewBinding>
    (private val inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding) :
    ItemViewBinder<T, BindingViewHolder<Binding>>() {

    abstract fun bindView(holder: BindingViewHolder<Binding>, binding: Binding, item: T)

    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, item: T) {
        bindView(holder, holder.binding, item)
    }

    private var itemClickListener: OnItemChildClickListener? = null

    private var itemChildClickListener: OnItemChildClickListener? = null

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<Binding> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val holder = BindingViewHolder(inflate(layoutInflater, parent, false))
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemChildClick(this, it, holder.bindingAdapterPosition)

            // sensorsdata 点击上报
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return holder
    }

    fun RecyclerView.ViewHolder.addOnItemChildChildClickListener(view: View) {
        view.setOnClickListener {
            itemChildClickListener?.onItemChildClick(this@BaseBindingAdapter, view, this.bindingAdapterPosition)

            // sensorsdata 点击上报
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnItemClickListener(listener: OnItemChildClickListener?) {
        itemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        itemChildClickListener = listener
    }
}
