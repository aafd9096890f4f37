package com.lanmetor.dto

import android.os.Parcelable
import app.api.JsonField
import kotlinx.parcelize.Parcelize

/**
 * Smart-search results under "r". An item is handed back to the caller as the "search_item"
 * extra; level tells what relationId names ("1"/"2" area, "3" subdistrict, "4" subway).
 */
class SearchResp(
    @JsonField("r") val searchList: List<SearchItem>?
) {
    @Parcelize
    data class SearchItem(
        @JsonField("is_search_department") val isSearchDepartment: String? = null,
        @JsonField("lat") val lat: String? = null,
        @JsonField("lon") val lon: String? = null,
        @JsonField("level") val level: String? = null,
        @JsonField("name") val name: String? = null,
        @JsonField("num") val num: String? = null,
        @JsonField("numFound") val numFound: String? = null,
        @JsonField("relation_id") val relationId: String? = null,
        @JsonField("search_params") val search_params: String? = null,
        @JsonField("title") val title: String? = null,
    ) : Parcelable
}
