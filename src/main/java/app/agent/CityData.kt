package app.agent

import android.os.Parcel
import android.os.Parcelable

data class CityData(
    @field:tc.c_2(name = "city_id")
    val cityId: String = "1",
    @field:tc.c_2(name = "city_name")
    val cityName: String? = null,

    @field:tc.c_2(name = "is_business")
    val isBusiness: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: cityId, cityName,
        // isBusiness.
        out.writeString(cityId)
        out.writeString(cityName)
        out.writeString(isBusiness)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityData> = object : Parcelable.Creator<CityData> {
            override fun createFromParcel(parcel: Parcel): CityData {
                // cityId is always written from a non-null field, so !! holds for parcels this
                // class wrote.
                return CityData(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(length: Int): Array<CityData?> {
                return arrayOfNulls(length)
            }
        }
    }
}
