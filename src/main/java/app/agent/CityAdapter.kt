/*
 * Shows each city's name in its item's text view; other fields of the city record are not
 * displayed here.
 */
package app.agent

import app.chat.quicktext.BindingViewHolder
import app.binding.ItemCityBinding
import com.lanmetor.widget.BaseBindingAdapter

class CityAdapter : BaseBindingAdapter<CityData, ItemCityBinding>(ItemCityBinding::inflate) {
    override fun bindItem(holder: BindingViewHolder<ItemCityBinding>, binding: ItemCityBinding, item: CityData) {
        binding.textView.text = item.cityName
    }
}
