package com.lanmetor.dto

import xa.c_2

/**
 * Every property is nullable, so callers must null-check each block and field before use.
 */
data class SearchSubdistrictAgentResp(
    @c_2("subdistrict_info") val subdistrictInfo: SubdistrictInfo?,
    @c_2("operator_info") val operatorInfo: OperatorInfo?
) {
    /**
     * Prices are held as strings and must be parsed before any arithmetic.
     */
    data class SubdistrictInfo(
        @c_2("area_id") val areaId: String?,
        @c_2("subdistrict_id") val subdistrictId: String?,
        @c_2("subdistrict_name") val subdistrictName: String?,
        @c_2("hire_way_1_price") val hireWay1Price: String?,
        @c_2("hire_way_2_price") val hireWay2Price: String?
    )

    data class OperatorInfo(
        @c_2("operator_id") val operatorId: String?,
        @c_2("nickname") val nickname: String?,
        @c_2("head_img") val headImg: String?,
        @c_2("agency_user_id") val agencyUserId: String?
    )
}
