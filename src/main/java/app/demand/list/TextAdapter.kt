/*
 * Shows each string of a list as one text row; OperatorAdapter fills it with an operator's score,
 * activity and service-time entries.
 */
package app.demand.list

import app.chat.quicktext.BindingViewHolder
import app.binding.ItemFindHouseDemandInfoBinding
import com.lanmetor.widget.BaseBindingAdapter

class TextAdapter : BaseBindingAdapter<String, ItemFindHouseDemandInfoBinding>(ItemFindHouseDemandInfoBinding::inflate) {

    override fun bindItem(
        holder: BindingViewHolder<ItemFindHouseDemandInfoBinding>,
        binding: ItemFindHouseDemandInfoBinding,
        item: String
    ) {
        binding.textView.text = item
    }
}
