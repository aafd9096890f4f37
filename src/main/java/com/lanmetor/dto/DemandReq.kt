/*
 * Holds filter parameters for a listing request and moves them between Android components as a
 * Parcelable. Seven string fields map to JSON keys; currentAreaGroup is left out of JSON but still
 * goes into the parcel. writeToParcel and CREATOR must handle fields in the same order, with a 0/1
 * int flag before the optional AreaGroup.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField
import app.api.JsonIgnore
import city.model.AreaGroup

// 广场筛选的请求参数
data class DemandReq(
    @JsonField(name = "city_id")
    var cityId:String? = null,
    @JsonField(name = "city_name")
    var cityName: String? = null,
    @JsonField(name = "hire_way")
    var hireWay: String? = null,
    @JsonField(name = "area_id")
    var areaId:String? = null,
    @JsonField(name = "start_price")
    var startPrice:String? = null,
    @JsonField(name = "end_price")
    var endPrice:String? = null,
    @JsonField(name = "is_business")
    var isBusiness:String? = null,

    @JsonIgnore
    var currentAreaGroup:AreaGroup? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemandReq> = object : Parcelable.Creator<DemandReq> {
            // Reads the values back in the order writeToParcel wrote them; a flag of 0 means no
            // AreaGroup follows.
            override fun createFromParcel(parcel: Parcel) =
                DemandReq(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AreaGroup.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<DemandReq?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(cityId)
            writeString(cityName)
            writeString(hireWay)
            writeString(areaId)
            writeString(startPrice)
            writeString(endPrice)
            writeString(isBusiness)
            // The presence flag tells createFromParcel whether to call AreaGroup.CREATOR.
            if (currentAreaGroup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The AreaGroup writes its own fields inline, right after the flag.
                currentAreaGroup!!.writeToParcel(out, flags)
            }
        }
    }
}
