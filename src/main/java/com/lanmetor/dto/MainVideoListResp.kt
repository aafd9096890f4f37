/*
 * Holds the parsed JSON of one area's response: its id and name, two subdistrict lists (near
 * subway and hot search) that share one shape, and a list of operators. Gson maps each snake_case
 * key to its property through @SerializedName, so a property can be renamed while its annotation
 * stays, but changing the annotation string changes which JSON key is read.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because a key missing from the JSON leaves its field null instead of
 * failing, so callers must check each list before using it.
 */
data class MainVideoListResp(
    @SerializedName("area_id")
    val areaId: String?,
    @SerializedName("area_name")
    val areaName: String?,
    // 附近热门地铁站热门小区（列表值）
    @SerializedName("near_subway_list")
    val nearSubwayList: List<Subdistrict>?,
    // 热搜小区
    @SerializedName("hot_search_list")
    val hotSearchList: List<Subdistrict>?,
    // 经纪人列表
    @SerializedName("operator_list")
    val operatorList: List<Operator>?
) {

    /**
     * Used by both nearSubwayList and hotSearchList. searchCnt arrives as a string, so sorting or
     * comparing by it needs parsing first, and the caller must handle null or non-numeric values.
     */
    data class Subdistrict(
        @SerializedName("area_id")
        val areaId: String?,
        // 小区概述
        @SerializedName("desc")
        val desc: String?,
        // 小区主图
        @SerializedName("main_image")
        val mainImage: String?,
        // 小区id
        @SerializedName("subdistrict_id")
        val subdistrictId: String?,
        // 小区名称
        @SerializedName("subdistrict_name")
        val subdistrictName: String?,
        // 搜索次数，搜索量
        @SerializedName("search_cnt")
        val searchCnt: String?
    )

    /**
     * Numeric-looking values such as agentScore, dealCnt, rentRate and the last-7 counts are kept
     * as the strings sent. goodAtField is a list whose entries may themselves be null.
     */
    data class Operator(
        @SerializedName("id")
        val id: String?,
        @SerializedName("area_id")
        val areaId: String?,
        @SerializedName("agency_user_id")
        val agencyUserId: String?,
        @SerializedName("agent_score")
        val agentScore: String?,
        @SerializedName("deal_cnt")
        val dealCnt: String?,
        @SerializedName("done_years")
        val doneYears: String?,
        @SerializedName("good_at_field")
        val goodAtField: List<String?>?,
        @SerializedName("head_img")
        val headImg: String?,
        @SerializedName("hire_way_1_cnt")
        val hireWay1Cnt: String?,
        @SerializedName("hire_way_2_cnt")
        val hireWay2Cnt: String?,
        @SerializedName("is_auth")
        val isAuth: String?,
        @SerializedName("is_collect")
        val isCollect: String?,
        @SerializedName("last_7_deal_cnt")
        val last7DealCnt: String?,
        // 过去7天被询问多少次
        @SerializedName("last_7_ask_cnt")
        val last7AskCnt: String?,
        @SerializedName("last_7_service_cnt")
        val last7ServiceCnt: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("operator_id")
        val operatorId: String?,
        @SerializedName("operator_sort")
        val operatorSort: String?, // 经纪人排名
        @SerializedName("praise_cnt")
        val praiseCnt: String?,
        @SerializedName("rent_rate")
        val rentRate: String?,
        @SerializedName("has_card")
        val hasCard: String?,
        @SerializedName("evaluation")
        val evaluation: String?
    )
}
