/*
 * Carries a subdistrict id and name, filled from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubdistrictListResp(
    @SerializedName("subdistrict_id")
    val subdistrictId: String,
    @SerializedName("subdistrict_name")
    val subdistrictName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing id first, then name, must match the read order in createFromParcel.
        parcel.writeString(subdistrictId)
        parcel.writeString(subdistrictName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubdistrictListResp> {
        override fun createFromParcel(parcel: Parcel): SubdistrictListResp {
            // Reads the strings in write order; !! throws if a null was written.
            return SubdistrictListResp(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubdistrictListResp?> {
            return arrayOfNulls(size)
        }
    }
}
