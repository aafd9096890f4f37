/*
 * Models a JSON response listing subdistrict entries, each with prices, tags, a photo and optional
 * average prices. Gson fills fields by their serialized keys, and @Parcelize makes every level
 * Parcelable so the whole tree can travel in a Bundle.
 */
package com.lanmetor.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectedSubdistrictResp(
    @SerializedName("collect_list")
    val collectList: List<Collect>?
): Parcelable{
    /**
     * Every field is nullable, so a key missing from the JSON leaves null.
     */
    @Parcelize
    data class Collect(
        @SerializedName("avg_price_info")
        val avgPriceInfo: AvgPriceInfo?,
        @SerializedName("hire_way_1_price")
        val hireWay1Price: String?,
        @SerializedName("hire_way_2_price")
        val hireWay2Price: String?,
        @SerializedName("house_tags")
        val houseTags: List<String>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("subdistrict_id")
        val subdistrictId: String?,
        @SerializedName("subdistrict_name")
        val subdistrictName: String?,
        @SerializedName("subdistrict_photo")
        val picture: String?
    ): Parcelable

    @Parcelize
    data class AvgPriceInfo(
        @SerializedName("hire_way_1")
        val hireWay1: String?,
        @SerializedName("hire_way_2")
        val hireWay2: String?
    ): Parcelable
}
