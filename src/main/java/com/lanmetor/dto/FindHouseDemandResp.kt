/*
 * Shape of the find-house demand answer as the app's Gson reads it, with JSON keys taken from each
 * JsonField. Every property is nullable and each default is null, so an absent key leaves its
 * property null.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * The user's find-house demands, each with the agents that took it up.
 */
class FindHouseDemandResp(
    @JsonField("list") val list: List<FindHouseDemand>?
) {
    /**
     * operatorList may be null or empty. Each Operator carries its own area_id, apart from the
     * demand's areaId. Its counts are Int, while scores, rates and flags are strings. activeDay is
     * the only camel-case key.
     */
    class FindHouseDemand(
        @JsonField("demand_id") val demandId: String?,
        @JsonField("area_id") val areaId: String?,
        @JsonField("operator_list") val operatorList: List<Operator>?,
    ) {
        /**
         * Only agencyUserId and operatorId have no default; counts arrive as numbers here.
         */
        class Operator(
            @JsonField("agency_user_id") val agencyUserId: String?,
            @JsonField("agent_score") val agentScore: String? = null,
            @JsonField("deal_cnt") val dealCnt: Int? = null,
            @JsonField("done_years") val doneYears: String? = null,
            @JsonField("good_at_field") val goodAtField: List<String>? = null,
            @JsonField("head_img") val headImg: String? = null,
            @JsonField("hire_way_1_cnt") val hireWay1Cnt: Int? = null,
            @JsonField("hire_way_2_cnt") val hireWay2Cnt: Int? = null,
            @JsonField("is_auth") val isAuth: String? = null,
            @JsonField("is_collect") val isCollect: String? = null,
            @JsonField("last_7_deal_cnt") val last7DealCnt: Int? = null,
            @JsonField("last_7_service_cnt") val last7ServiceCnt: Int? = null,
            @JsonField("nickname") val nickname: String? = null,
            @JsonField("operator_id") val operatorId: String?,
            @JsonField("operator_sort") val operatorSort: String? = null,
            @JsonField("praise_cnt") val praiseCnt: Int? = null,
            @JsonField("rent_rate") val rentRate: String? = null,
            @JsonField("area_id") val areaId: String? = null,
            @JsonField("has_card") val hasCard: String? = null,
            @JsonField("activeDay") val activeDay: String? = null,
        )
    }
}
