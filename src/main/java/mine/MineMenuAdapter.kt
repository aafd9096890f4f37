package mine

import app.chat.quicktext.BindingViewHolder
import com.lanmetor.databinding.ItemMineMenuBinding
import com.lanmetor.widget.BaseBindingAdapter

class MineMenuAdapter :
    BaseBindingAdapter<MenuItem, ItemMineMenuBinding>(ItemMineMenuBinding::inflate) {

    override fun bindItem(
        holder: BindingViewHolder<ItemMineMenuBinding>,
        binding: ItemMineMenuBinding,
        item: MenuItem
    ) {
        binding.textView.run {
            text = item.text
            // The icon goes on the start edge, so it flips sides in right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        }
    }
}
