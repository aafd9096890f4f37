/*
 * Holds one area's agent-list response, read from the JSON keys given by JsonField: operators,
 * rent offers, quick questions and one random operator. RentInfo and OperatorInfo implement
 * Parcelable by hand so they can travel inside an Android Parcel. RentInfo writes its OperatorInfo
 * inline after a presence flag. Each parcel constructor must read values in exactly the order its
 * writeToParcel wrote them, or every later field shifts.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField

class AgentListResp(
    @JsonField("operator_list") val operatorList: List<GoldAgentResp.Operator>?,
    @JsonField("rent_info") val rentInfo: List<RentInfo>?,
    @JsonField("area_name") val areaName: String?,
    @JsonField("area_id") val areaId: String?,
    @JsonField("quick_question") val quickQuestion: List<String>?,
    @JsonField("rand_operator") val randOperator: RandOperator?
) {

    data class RandOperator(
        @JsonField("agency_user_id") val agencyUserId: String?,//经纪人ID
            )

    data class RentInfo(
        @JsonField("bargain_price") val bargainPrice: String?,
        @JsonField("hours") val hours: String?,  //体验时长
        @JsonField("month_rent") val monthRent: String?,  //月租金
        @JsonField("operator_info") val operatorInfo: OperatorInfo?,
        @JsonField("text") val text: String?,
    ) : Parcelable {
        /**
         * Reads the same five slots writeToParcel fills. The int is a presence flag: 0 gives a
         * null operatorInfo. Any other value means OperatorInfo's four strings follow at once, and
         * OperatorInfo(parcel) consumes them before text is read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
                .let { if (it == 0) null else OperatorInfo(parcel) },
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(bargainPrice)
                writeString(hours)
                writeString(monthRent)
                // The flag lets the reader know whether nested strings follow. For example, a null
                // operatorInfo writes 0, so the next string read back is text.
                if (operatorInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Writes the nested fields directly, not through writeParcelable, so no class
                    // name is stored. The reader must therefore build OperatorInfo at this exact
                    // position.
                    operatorInfo.writeToParcel(this, flags)
                }
                writeString(text)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable lookup finds the static
         * CREATOR field it needs to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<RentInfo> {
            override fun createFromParcel(parcel: Parcel): RentInfo {
                return RentInfo(parcel)
            }

            override fun newArray(size: Int): Array<RentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OperatorInfo(
        @JsonField("house_area_desc") val houseAreaDesc: String?,
        @JsonField("nickname") val nickname: String?,
        @JsonField("operator_id") val operatorId: String?,
        @JsonField("agency_user_id") val agencyUserId: String?,
    ) : Parcelable {
        /**
         * The four reads match the write order below: houseAreaDesc, nickname, operatorId, then
         * agencyUserId.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(houseAreaDesc)
                writeString(nickname)
                writeString(operatorId)
                writeString(agencyUserId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OperatorInfo> {
            override fun createFromParcel(parcel: Parcel): OperatorInfo {
                return OperatorInfo(parcel)
            }

            override fun newArray(size: Int): Array<OperatorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
