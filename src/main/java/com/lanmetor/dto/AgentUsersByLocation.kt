/*
 * Holds a list of agents for an area, mapped from JSON through JsonField. Each Item can be passed
 * through an Android Parcel. Item stores ten nullable strings, and its parcel constructor reads
 * them back in the same order writeToParcel writes them. Adding, removing or reordering a field
 * means changing both lists together, because a mismatch silently assigns values to the wrong
 * properties.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField

class AgentUsersByLocation(
    @JsonField("agentUserList") val agentUserList: List<Item>?,
    @JsonField("area_id") val areaId: String?,
) {

    class Item(
        @JsonField("agentUserId") val agentUserId: String?,
        @JsonField("agentUserName") val agentUserName: String?,
        @JsonField("mobile") val mobile: String?,
        @JsonField("rongyunUserId") val rongyunUserId: String?,
        @JsonField("avatarUrl") val avatarUrl: String?,
        @JsonField("distance") val distance: String?,
        @JsonField("rentType1Amt") val rentType1Amt: String?,
        @JsonField("rentType2Amt") val rentType2Amt: String?,
        @JsonField("minRentType1MonthRent") val minRentType1MonthRent: String?,
        @JsonField("minRentType2MonthRent") val minRentType2MonthRent: String?,
    ) : Parcelable {
        /**
         * Ten positional reads. The first is agentUserId and the last is minRentType2MonthRent,
         * mirroring writeToParcel. Null strings written there come back as null.
         */
        constructor(parcel: Parcel) : this(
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
        ) {
        }

        /**
         * Every property is a string, so no presence flags are needed; writeString handles null
         * values itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(agentUserId)
                writeString(agentUserName)
                writeString(mobile)
                writeString(rongyunUserId)
                writeString(avatarUrl)
                writeString(distance)
                writeString(rentType1Amt)
                writeString(rentType2Amt)
                writeString(minRentType1MonthRent)
                writeString(minRentType2MonthRent)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android can find the required static creator field when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
