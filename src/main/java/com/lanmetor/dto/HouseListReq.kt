/*
 * Describes the query for a paged house listing. Each JsonField tag gives the key a field maps to,
 * such as P for page and S for page size. Fields tagged JsonIgnore hold whole-city, retry, filter
 * and area-group state next to the search values.
 */
package com.lanmetor.dto

import app.api.JsonField
import app.api.JsonIgnore
import city.model.AreaGroup

/**
 * As a data class it gets copy(), so copy(page = 2) builds the next page's request and keeps every
 * other field. Page defaults to 1 and pageSize to 10, though pageSize may be null.
 */
data class HouseListReq(
    // 页码
    @JsonField("P")
    val page: Int = 1,

    // 每页条数
    @JsonField("S")
    val pageSize: Int? = 10,
    @JsonField("from")
    val from: String? = null,
    @JsonField("kill_crawler")
    val killCrawler: String? = null,

    // 区id
    @JsonField("area_id")
    val areaId: String? = null,

    // 地铁ID
    @JsonField("subway_id")
    val subwayId: String? = null,

    // 起始价格
    @JsonField("start_price")
    val startPrice: String? = null,

    // 结束价格
    @JsonField("end_price")
    val endPrice: String? = null,

    // 搜索关键词
    @JsonField("keyword")
    val keyword: String? = null,
    @JsonField("lon")
    val lon: String? = null,
    @JsonField("lat")
    val lat: String? = null,
    @JsonField("distance")
    val distance: String? = null,
    // 是否全城
    @JsonIgnore
    val isWholeCity: Boolean = false,
    @JsonIgnore
    val retryFlag: Boolean = false,
    @JsonIgnore
    val filterStr: String = "",
    @JsonIgnore
    val isClearFilter: Boolean = false,

    @JsonIgnore
    val currentAeaGroup: AreaGroup? = null,
    @JsonIgnore
    val companyAddress: String? = null

)
