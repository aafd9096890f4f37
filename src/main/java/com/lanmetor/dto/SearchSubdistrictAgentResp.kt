/*
 * Models a Gson-deserialized response that pairs one subdistrict's details with its operator's
 * details; each JSON key is bound through @SerializedName, and every property is nullable, so an
 * absent or null key leaves it null.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

data class SearchSubdistrictAgentResp(
    @SerializedName("subdistrict_info") val subdistrictInfo: SubdistrictInfo?,
    @SerializedName("operator_info") val operatorInfo: OperatorInfo?
) {
    data class SubdistrictInfo(
        @SerializedName("area_id") val areaId: String?,
        @SerializedName("subdistrict_id") val subdistrictId: String?,
        @SerializedName("subdistrict_name") val subdistrictName: String?,
        @SerializedName("hire_way_1_price") val hireWay1Price: String?,
        @SerializedName("hire_way_2_price") val hireWay2Price: String?
    )

    data class OperatorInfo(
        @SerializedName("operator_id") val operatorId: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("head_img") val headImg: String?,
        @SerializedName("agency_user_id") val agencyUserId: String?
    )
}
