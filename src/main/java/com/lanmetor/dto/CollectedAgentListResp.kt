/*
 * Describes a Gson-parsed response that holds a list of operators. Each operator is flattened into
 * string fields for profile, scores, deal counts and flags. Parsing follows only the
 * SerializedName keys, so renaming the Kotlin properties leaves the JSON mapping unchanged.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * operatorList stays null when the JSON lacks the exact key given in SerializedName.
 */
data class CollectedAgentListResp (
        @SerializedName("perator_list")
        val operatorList: List<Operator>?
){
    /**
     * Every field except id is a nullable String, including counts, rates and yes/no style flags.
     * Callers must therefore parse numbers and flags themselves and handle null.
     */
    data class Operator (
            @SerializedName("id")
            val id: String,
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
            val goodAtField: String?,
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
            @SerializedName("last_7_service_cnt")
            val last7ServiceCnt: String?,
            @SerializedName("nickname")
            val nickname: String?,
            @SerializedName("operator_id")
            val operatorId: String?,
            @SerializedName("operator_sort")
            val operatorSort: String?,
            @SerializedName("praise_cnt")
            val praiseCnt: String?,
            @SerializedName("rent_rate")
            val rentRate: String?,//出租登记率
            @SerializedName("has_card")
            val hasCard: String?
    )
}
