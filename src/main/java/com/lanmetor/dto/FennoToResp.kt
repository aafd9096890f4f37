/*
 * Holds a rental-matching response whose fields are filled from JSON keys named by each @JsonField
 * annotation. The payload carries demands, a guessed area, grouped and extra Info records, and a
 * matched agency user id. Only Info implements Parcelable, so it is the only type here that can go
 * through a Parcel. Its reading constructor must consume values in exactly the order writeToParcel
 * emits them.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField

data class FennoToResp(
    @JsonField("demand_list")
    val demandList: List<Demand>?,
    @JsonField("guess_area")
    val guessArea: GuessArea?,
    @JsonField("list_info")
    val listInfo: List<List<Info>>?,
    @JsonField("other_rent_info")
    val otherRentInfo: List<Info>?,
    @JsonField("match_agency_user_id")
    val matchAgencyUserId: String?,
) {

    /**
     * Each record is one listing/agent entry; listInfo nests these as an outer list of groups,
     * each group a list of Info.
     */
    data class Info(
        @JsonField("agent_score")
        val agentScore: Double?,
        @JsonField("area_id")
        val areaId: String?,
        @JsonField("bargain_price")
        val bargainPrice: Int?,
        @JsonField("bedroom")
        val bedroom: String?,
        @JsonField("city_id")
        val cityId: Int?,
        @JsonField("hire_way")
        val hireWay: String?,
        @JsonField("house_cnt")
        val houseCnt: Int?,
        @JsonField("month_rent")
        val monthRent: String?,
        @JsonField("need_special")
        val needSpecial: String?,
        @JsonField("nickname")
        val nickname: String?,
        @JsonField("is_auth")
        val isAuth: String?,
        @JsonField("operator_head_img")
        val operatorHeadImg: String?,
        @JsonField("operator_id")
        val operatorId: String?,
        @JsonField("agency_user_id")
        val agencyUserId: String?,
        @JsonField("text2")
        val text2: String?,
        @JsonField("house_area_desc")
        val houseAreaDesc: String?,
        @JsonField("hours")
        val hours: String?,
        @JsonField("minutes")
        val minutes: String?,
        @JsonField("times")
        val times: String?,
        @JsonField("rent_name")
        val rentName: String?,
        @JsonField("rent_head_img")
        val rentHeadImg: String?,
        @JsonField("has_card")
        val hasCard: String?,
    ) : Parcelable {
        /**
         * Reads values in the same order writeToParcel wrote them; any shift makes every later
         * field read the wrong value. For the four nullable numbers, a leading int says whether
         * the value follows: for agentScore, reading 0 yields null and skips readDouble, while
         * reading 1 then 4.5 yields 4.5.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Writes all 22 fields in declaration order. Only agentScore, bargainPrice, cityId and
         * houseCnt get a presence flag, and each flag is followed by its value only when it is
         * non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel's primitive writers cannot store null, so a 0 flag stands in for it and no
            // double is written.
            if (agentScore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(agentScore)
            }
            // writeString accepts null directly, so String fields need no presence flag.
            parcel.writeString(areaId)
            if (bargainPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bargainPrice)
            }
            parcel.writeString(bedroom)
            if (cityId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cityId)
            }
            parcel.writeString(hireWay)
            if (houseCnt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(houseCnt)
            }
            parcel.writeString(monthRent)
            parcel.writeString(needSpecial)
            parcel.writeString(nickname)
            parcel.writeString(isAuth)
            parcel.writeString(operatorHeadImg)
            parcel.writeString(operatorId)
            parcel.writeString(agencyUserId)
            parcel.writeString(text2)
            parcel.writeString(houseAreaDesc)
            parcel.writeString(hours)
            parcel.writeString(minutes)
            parcel.writeString(times)
            parcel.writeString(rentName)
            parcel.writeString(rentHeadImg)
            parcel.writeString(hasCard)
        }

        /**
         * Zero reports that the parcelled data contains no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field when rebuilding Info objects
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(parcel)
            }

            /**
             * The array starts filled with nulls, to be populated by whoever requested it.
             */
            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Not Parcelable, unlike Info; here areaId is a String.
     */
    data class GuessArea(
        @JsonField("area_id")
        val areaId: String?,
        @JsonField("area_info")
        val areaInfo: String?,
    )

    /**
     * areaId is an Int here, whereas Info and GuessArea store area_id as a String.
     */
    data class Demand(
        @JsonField("area_id")
        val areaId: Int?,
        @JsonField("area_info")
        val areaInfo: String?,
        @JsonField("city_id")
        val cityId: Int?,
        @JsonField("hire_way")
        val hireWay: String?,
        @JsonField("id")
        val id: String?,
        @JsonField("need_special")
        val needSpecial: String?,
        @JsonField("show_cnt")
        val showCnt: Int?,
        @JsonField("text")
        val text: String?,
        @JsonField("want_price")
        val wantPrice: String?,
    )
}
