/*
 * Binds each MenuItem to one row of the menu list, setting the row's text and showing its icon
 * before the text.
 */
package mine

import app.chat.quicktext.BindingViewHolder
import app.binding.MineMenuItemBinding
import com.lanmetor.widget.BaseBindingAdapter

class MineMenuAdapter :
    BaseBindingAdapter<MenuItem, MineMenuItemBinding>(MineMenuItemBinding::inflate) {

    override fun bindItem(
        holder: BindingViewHolder<MineMenuItemBinding>,
        binding: MineMenuItemBinding,
        item: MenuItem
    ) {
        binding.textView.run {
            text = item.text
            // Only the start drawable is set, at the icon's intrinsic size; passing 0 clears the
            // other three sides.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        }
    }
}
