/*
 * Binds search result items into list rows: each row gets an icon chosen by the item's level, its
 * title with the current keyword highlighted, and its name and count. setSearchKeyword only stores
 * the keyword, so it must be called before rows are bound for the highlight to match.
 */
package app.home

import android.view.View
import app.chat.quicktext.BindingViewHolder
import app.util.SpanHelper
import com.solrolia.app.R
import app.binding.ItemSearchListBinding
import com.lanmetor.dto.SearchResp
import com.lanmetor.widget.BaseBindingAdapter

class SearchResultAdapter(flag: Boolean) : BaseBindingAdapter<SearchResp.SearchItem, ItemSearchListBinding>(ItemSearchListBinding::inflate) {
    private var searchKeyword = ""
    override fun bindItem(holder: BindingViewHolder<ItemSearchListBinding>, binding: ItemSearchListBinding, item: SearchResp.SearchItem) {
        // Levels "1" to "4" each map to their own icon; any other value falls back to the same
        // icon used for "3".
        when (item.level) {
            "1" -> binding.ivIcon.setImageResource(R.mipmap.icon_area)
            "2" -> binding.ivIcon.setImageResource(R.mipmap.icon_business_circle)
            "3" -> binding.ivIcon.setImageResource(R.mipmap.icon_subdistrict)
            "4" -> binding.ivIcon.setImageResource(R.mipmap.icon_subway)
            else -> binding.ivIcon.setImageResource(R.mipmap.icon_subdistrict)
        }
        // 标题中匹配搜索关键字的部分高亮显示
        SpanHelper
            .SpanSession(holder.binding.ivIcon.context, item.title.toString())
            .createItem(searchKeyword)
            .setColorRes(R.color.red_ff3e33)
            .applyTo(binding.tvTitle)
        binding.tvContent.text = item.name
        binding.tvCount.visibility = View.GONE
        binding.tvCount.text = item.numFound
    }

    /**
     * Rows already bound keep their old highlight until they are bound again, because the keyword
     * is read only in bindItem.
     */
    fun setSearchKeyword(searchStr: String) {
        this.searchKeyword = searchStr;
    }
}
