/*
 * Shows each hot area as one text row in the HotSearchBinding layout, displaying only the area
 * name.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HotSearchBinding
import app.chat.quicktext.BindingViewHolder
import com.lanmetor.dto.HotAreaListResp
import com.lanmetor.widget.BaseBindingAdapter

class HotAreaAdapter :
    BaseBindingAdapter<HotAreaListResp.Area, HotSearchBinding>(HotAreaInflater) {

    /**
     * Passes the inflater, parent and attach flag straight to HotSearchBinding.inflate so the base
     * adapter can create rows.
     */
    object HotAreaInflater : Function3<LayoutInflater, ViewGroup?, Boolean, HotSearchBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): HotSearchBinding {
            return HotSearchBinding.inflate(p1, p2, p3)
        }

    }

    override fun bindItem(
        holder: BindingViewHolder<HotSearchBinding>,
        binding: HotSearchBinding,
        item: HotAreaListResp.Area,
    ) {
        // Only the name is bound.
        binding.textView.text = item.name

    }


}
