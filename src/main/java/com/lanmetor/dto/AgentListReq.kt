package com.lanmetor.dto

import app.api.JsonField
import app.api.JsonIgnore

/**
 * 经纪人列表请求参数
 *
 * @param cityId 城市id
 * @param areaId 区域id
 * @param subwayId 地铁线id
 * @param subdistrictId 小区id
 * @param goodAtField 擅长板块
 * @param sort 排序
 * @param page 当前页数
 * @param pageLimit 分页大小
 * @param getOther 是否获取其他经纪人
 * @param entrance 入口来源
 * @param retryFlag 重试标记，不参与序列化
 */
public data class AgentListReq(
    @JsonField("city_id")
    val cityId: String? = null,
    @JsonField("area_id")
    val areaId: String? = null,
    @JsonField("subway_id")
    val subwayId: String? = null,
    @JsonField("subdistrict_id")
    val subdistrictId: String? = null,
    @JsonField("good_at_field")
    val goodAtField: String? = null,
    @JsonField("sort")
    val sort: Long = 0L,
    @JsonField("P")
    val page: Int = 1,
    @JsonField("S")
    val pageLimit: Int = 10,
    @JsonField("get_other")
    val getOther: Int = 0,
    @JsonField("entrance")
    val entrance:Int=1,
    @JsonIgnore
    val retryFlag:Boolean = false
)
