/*
 * Lists the user's house-search demands, each with a numbered title and descriptive fields, and
 * lets the delete button remove entries.
 */
package app.agent

import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import app.binding.MyDemandItemBinding
import com.lanmetor.dto.FennoToResp
import com.lanmetor.widget.BaseBindingAdapter

class DemandAdapter : BaseBindingAdapter<FennoToResp.Demand, MyDemandItemBinding>(MyDemandItemBinding::inflate) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MyDemandItemBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Registers the delete view for child clicks; the listener decides which position to pass
        // to removeItem.
        holder.addOnItemChildChildClickListener(holder.binding.del)
        return holder
    }

    override fun bindItem(
        holder: BindingViewHolder<MyDemandItemBinding>,
        binding: MyDemandItemBinding,
        item: FennoToResp.Demand
    ) {
        // The number is the 1-based layout position, so the first row gets 1 and the numbers shift
        // after a removal.
        binding.title.setText("我的找房令${holder.layoutPosition + 1}")
        binding.price.setText(item.wantPrice)
        binding.address.setText(item.areaInfo)
        binding.hireWay.setText(item.hireWay)
        binding.special.setText(item.needSpecial)
    }

    /**
     * Works on a copy and replaces the whole list; a position of -1, or 3 for a list of 3 items,
     * is ignored.
     */
    fun removeItem(position: Int) {
        val items = data?.toMutableList()
        if (position >= 0 && items != null && items.size > position) {
            items.removeAt(position)
            replaceData(items.toList())
        }
    }

}
