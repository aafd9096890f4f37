/*
 * Searches AMap points of interest as the user types and returns the tapped PoiItem to the calling
 * activity as a result. Each text change starts an asynchronous search limited to the current
 * city. A response is applied only if the input still holds the keyword it was made for, so late
 * replies to older keywords are dropped. Blank input clears the list without searching.
 * AddressAdapter shows each result's title and its city with the snippet.
 */
package com.lanmetor.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressSearchBinding
import app.binding.AddressSearchItemBinding
import app.chat.quicktext.BindingViewHolder
import app.util.AppSettings
import app.util.CityCodes
import app.util.OnItemClickListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lanmetor.widget.BaseBindingAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressSearchActivity : Hilt_AddressSearchActivity<AddressSearchBinding>(AddressSearchBinding::inflate) {
    private val adapter = AddressAdapter()
    /**
     * Falls back to "1" when AppSettings.cityId2 is null; the value is mapped through
     * CityCodes.getCityCode before it reaches the query.
     */
    private var cityCode = AppSettings.cityId2 ?: "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views.rvLocations.adapter = adapter
        views.tvCityName.text = AppSettings.cityName2

        views.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit starts a new search with no delay, so several requests can be in
                // flight; the keyword check in the callback keeps only the matching one.
                searchPoi(s)
            }
        })

        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // If the adapter holds no list, the click is ignored and the screen stays open.
                val address = this@AddressSearchActivity.adapter.data?.get(position) ?: return
                val intent = Intent()
                // The caller reads the chosen PoiItem from the "data" extra when it gets
                // RESULT_OK.
                intent.putExtra("data", address)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })
    }

    private fun searchPoi(s: Editable?) {
        // Null or whitespace-only input empties the list through replaceData(null) and sends no
        // request.
        if (s == null || s.isBlank()) {
            adapter.replaceData(null)
            return
        }
        val key = s.toString().trim()
        // The category argument is empty, so the search is by keyword and city only.
        val query = PoiSearch.Query(key, "", CityCodes.getCityCode(cityCode))
        // Only one page of up to 100 results is requested; later pages are never loaded.
        query.pageSize = 100
        query.pageNum = 0
        try {
            // If creating or starting the search throws AMapException, it is logged and the list
            // keeps whatever it showed before.
            val poiSearch = PoiSearch(applicationContext, query)
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(item: PoiItem?, i: Int) {
                }

                override fun onPoiSearched(poiResult: PoiResult, i: Int) {
                    // On a non-success code, or once the activity is finishing, the response is
                    // dropped and the previous list stays.
                    if (!isFinishing && i == AMapException.CODE_AMAP_SUCCESS) {
                        // Ignore results of a keyword that is no longer in the input
                        val str = views.etSearch.text.toString().trim()
                        // Example: typing "ab" then "abc" starts two searches; if the "ab" reply
                        // arrives last, str is "abc", which differs from key "ab", so that reply
                        // is skipped.
                        if (str == key) {
                            adapter.replaceData(poiResult.pois)
                        }
                    }
                }

            })
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    class AddressAdapter : BaseBindingAdapter<PoiItem, AddressSearchItemBinding>(AddressSearchItemBinding::inflate) {
        override fun bindItem(
            holder: BindingViewHolder<AddressSearchItemBinding>,
            binding: AddressSearchItemBinding,
            item: PoiItem
        ) {

            binding.textView.text = item.title
            // The second line reads as the city name followed by the snippet in parentheses.
            binding.textDesc.text = "${item.cityName}(${item.snippet})"

        }
    }
}
