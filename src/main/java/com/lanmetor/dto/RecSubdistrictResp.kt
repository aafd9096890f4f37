/*
 * Gson model nesting three levels: counts and a Sub list at the top, with each Sub carrying an
 * AvgPriceInfo for two hire ways.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * subCnt and totalCnt are separate counts, and nothing here ties subCnt to the size of subList.
 */
data class RecSubdistrictResp(
    @SerializedName("sub_cnt") val subCnt: Int?,
    @SerializedName("sub_list") val subList: List<Sub>?,
    @SerializedName("total_cnt") val totalCnt: Int?
) {
    /**
     * Every field is nullable, so callers must handle keys missing from the JSON.
     */
    data class Sub(
        @SerializedName("avg_price_info") val avgPriceInfo: AvgPriceInfo?,
        @SerializedName("house_cnt") val houseCnt: Int?,
        @SerializedName("main_image") val mainImage: String?,
        @SerializedName("match_no") val matchNo: String?,
        @SerializedName("subdistrict_id") val subdistrictId: String?,
        @SerializedName("subdistrict_name") val subdistrictName: String?
    ) {
        /**
         * Both prices are Ints, so Gson fails on a fractional value such as 12.5.
         */
        data class AvgPriceInfo(
            @SerializedName("hire_way_1") val hireWay1: Int?,
            @SerializedName("hire_way_2") val hireWay2: Int?
        )
    }
}
