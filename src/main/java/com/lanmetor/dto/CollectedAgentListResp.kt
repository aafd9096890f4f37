package com.lanmetor.dto

import xa.c_2

/**
 * operatorList may be null as well as empty, so callers must handle both.
 */
data class CollectedAgentListResp (
        @c_2("perator_list")
        val operatorList: List<Operator>?
){
    /**
     * Only id is non-null. Every other field is a nullable String, counts and rates included, so
     * parse numbers and handle null or non-numeric values before arithmetic.
     */
    data class Operator (
            @c_2("id")
            val id: String,
            @c_2("area_id")
            val areaId: String?,
           @c_2("agency_user_id")
            val agencyUserId: String?,
            @c_2("agent_score")
            val agentScore: String?,
            @c_2("deal_cnt")
            val dealCnt: String?,
            @c_2("done_years")
            val doneYears: String?,
            @c_2("good_at_field")
            val goodAtField: String?,
            @c_2("head_img")
            val headImg: String?,
            @c_2("hire_way_1_cnt")
            val hireWay1Cnt: String?,
            @c_2("hire_way_2_cnt")
            val hireWay2Cnt: String?,
            @c_2("is_auth")
            val isAuth: String?,
            @c_2("is_collect")
            val isCollect: String?,
            @c_2("last_7_deal_cnt")
            val last7DealCnt: String?,
            @c_2("last_7_service_cnt")
            val last7ServiceCnt: String?,
            @c_2("nickname")
            val nickname: String?,
            @c_2("operator_id")
            val operatorId: String?,
            @c_2("operator_sort")
            val operatorSort: String?,
            @c_2("praise_cnt")
            val praiseCnt: String?,
            @c_2("rent_rate")
            val rentRate: String?,//出租登记率
            @c_2("has_card")
            val hasCard: String?
    )
}
