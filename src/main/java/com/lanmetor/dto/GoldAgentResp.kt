/*
 * Models a JSON response mapped by Gson: each @SerializedName key fills the matching property, and
 * every property is nullable, so a key missing from the payload becomes null rather than failing.
 * GoldAgentResp holds a list of Operator entries and one PageCard, which in turn nests an
 * OperatorInfo. Only OperatorInfo implements Parcelable, so it is the one piece here that can be
 * put in an Android Bundle or Intent.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both list properties may be null as well as empty, so callers must handle both cases.
 */
data class GoldAgentResp(
    @SerializedName("operator_list")
    val operatorList: List<Operator>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("page_title")
    val pageTitle: String?,
    @SerializedName("page_card")
    val pageCard: PageCard?,
    @SerializedName("quick_question")
    val quickQuestion: List<String>?,
    @SerializedName("search_subway_id")
    val searchSubwayId: String?,
    @SerializedName("search_area_id")
    val searchAreaId: String?

) {
    /**
     * Every value, counts and scores included, is kept as a String, so a caller that needs a
     * number has to parse it and handle null or non-numeric text. The activeDay key is camelCase,
     * unlike the snake_case keys around it, so it only matches a payload that uses that exact
     * spelling.
     */
    data class Operator(
        @SerializedName("agency_user_id")
        val agencyUserId: String?,
        @SerializedName("agent_score")
        val agentScore: String?,
        @SerializedName("deal_cnt")
        val dealCnt: String?,
        @SerializedName("done_years")
        val doneYears: String?,
        @SerializedName("good_at_field")
        val goodAtField: List<String>?,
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
        @SerializedName("activeDay")
        val activeDay: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("operator_id")
        val operatorId: String?,
        @SerializedName("operator_sort")
        val operatorSort: String?,
        @SerializedName("praise_cnt")
        val praiseCnt: String?,
        @SerializedName("rent_rate")
        val rentRate: String?,
        @SerializedName("know_area")
        val knowArea: String?,
        @SerializedName("show_news")
        val showNews: String?,
        @SerializedName("has_card")
        val hasCard: String?,
        @SerializedName("is_online")
        val isOnline: String?,
        @SerializedName("last_7_ask_cnt")
        val last7AskCnt: String?,

        @SerializedName("show_labels")
        val showLabels: String?,
    )

    /**
     * The image_url key is exposed under the shorter property name imgUrl.
     */
    data class PageCard(
        @SerializedName("location_info")
        val locationInfo: String?,
        @SerializedName("date_info")
        val dateInfo: String?,
        @SerializedName("price_info")
        val priceInfo: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("image_url")
        val imgUrl: String?,
        @SerializedName("operator_info")
        val operatorInfo: OperatorInfo?
    )

    /**
     * Its four String fields are both the constructor parameters and the parcel layout.
     */
    data class OperatorInfo(
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("operator_id")
        val operatorId: String?,
        @SerializedName("agency_user_id")
        val agencyUserId: String?,
        @SerializedName("head_img")
        val headImg: String?,
    ) : Parcelable {

        // The write order must match the read order in createFromParcel, because Parcel stores
        // values by position, not by name. Swapping two lines would silently put each value in the
        // wrong field. writeString accepts null, so null fields round-trip as null.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(nickname)
            out.writeString(operatorId)
            out.writeString(agencyUserId)
            out.writeString(headImg)
        }

        // Zero means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Android finds the factory through a static CREATOR field, and naming the companion
        // object CREATOR provides that field.
        companion object CREATOR : Parcelable.Creator<OperatorInfo> {
            /**
             * The four reads follow constructor parameter order, which is the same order
             * writeToParcel used.
             */
            override fun createFromParcel(parcel: Parcel): OperatorInfo {
                return OperatorInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Array slots start as null, and the framework fills them.
             */
            override fun newArray(size: Int): Array<OperatorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
