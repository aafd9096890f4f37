/*
 * Holds a city record read from JSON fields and makes it Parcelable so it can be passed in bundles
 * or intents.
 */
package app.agent

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField

data class CityData(
    @JsonField("city_id")
    val cityId: String = "1",
    @JsonField("city_name")
    val cityName: String? = null,

    @JsonField("is_business")
    val isBusiness: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (id, name, business flag) must match the read order in createFromParcel, or
     * fields would be swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cityId)
        out.writeString(cityName)
        out.writeString(isBusiness)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityData> = object : Parcelable.Creator<CityData> {
            override fun createFromParcel(parcel: Parcel): CityData {
                // cityId is non-null, so it is always written as a string, and the non-null
                // assertion on read relies on that.
                return CityData(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(length: Int): Array<CityData?> {
                return arrayOfNulls(length)
            }
        }
    }
}
