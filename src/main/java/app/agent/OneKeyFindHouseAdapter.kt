/*
 * Lays out the one-key house search form row and registers its place, house type, rent range and
 * submit views for child clicks.
 */
package app.agent

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.quicktext.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.binding.HouseFindItemBinding

/**
 * Open so subclasses can override the hooks below.
 */
open class OneKeyFindHouseAdapter : BaseBindingAdapter<OneKeyFindHouseItem, HouseFindItemBinding>(HouseFindItemBinding::inflate) {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<HouseFindItemBinding> {
        val holder = super.onCreateViewHolder(layoutInflater, parent)
        holder.addOnItemChildChildClickListener(holder.binding.tvLivePlace)
        holder.addOnItemChildChildClickListener(holder.binding.tvHouseType)
        holder.addOnItemChildChildClickListener(holder.binding.tvRentRange)
        holder.addOnItemChildChildClickListener(holder.binding.tvSubmit)
        return holder
    }

    /**
     * Binds nothing; the row content comes from the layout itself, and any change is driven by the
     * child click listener.
     */
    override fun bindView(
        holder: BindingViewHolder<HouseFindItemBinding>,
        binding: HouseFindItemBinding,
        item: OneKeyFindHouseItem
    ) {
    }
}
